// Stand-in for the Sendbird Chat SDK's pinned message (SDK not served), written for the tree's
// PinnedMessageListQuery: an entry of a channel's pinned list, holding the message built from it.
package com.sendbird.android.message

class PinnedMessage(val message: BaseMessage)
