// Stand-in for the Sendbird Chat SDK's MessagePayloadFilter (SDK not served).
package com.sendbird.android.params.common

class MessagePayloadFilter(var includeMetaArray: Boolean = false, var includeReactions: Boolean = false) {
    var includeParentMessageInfo: Boolean = false
}
