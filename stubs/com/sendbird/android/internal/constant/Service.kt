// Stand-in for the Sendbird Chat SDK's service kinds a session key is issued for (SDK not served).
// A key for chat outweighs a feed-only key (weights are the stand-in's: chat 2, feed 1).
package com.sendbird.android.internal.constant

enum class Service(val value: String, val weight: Int) {
    Chat("chat", 2),
    Feed("feed", 1);

    companion object {
        @JvmStatic
        fun from(value: String?): Service? = values().firstOrNull { it.value == value?.trim() }
    }
}
