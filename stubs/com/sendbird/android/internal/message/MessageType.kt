// Stand-in for the Sendbird Chat SDK's message kinds (SDK not served), written for the tree's
// MessageFactory and MultipleFilesMessage: each kind's wire type ("MESG", "FILE", "ADMM", as the
// stand-in's store writes a message's "type"), and the kind of a wire type (none if unknown).
package com.sendbird.android.internal.message

enum class MessageType(val value: String) {
    USER_MESSAGE("MESG"),
    FILE_MESSAGE("FILE"),
    ADMIN_MESSAGE("ADMM");

    companion object {
        fun from(value: String): MessageType? = values().firstOrNull { it.value == value }
    }
}
