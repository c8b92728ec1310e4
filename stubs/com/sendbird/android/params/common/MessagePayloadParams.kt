// Stand-in for the Sendbird Chat SDK's message payload options of a query (SDK not served): what
// the tree's PinnedMessageListQueryParams copies.
package com.sendbird.android.params.common

data class MessagePayloadParams(
    var includeMetaArray: Boolean = false,
    var includeReactions: Boolean = false,
    var includeThreadInfo: Boolean = false,
    var includeParentMessageInfo: Boolean = false
)
