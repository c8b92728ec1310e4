// Stand-in for the Sendbird Chat SDK's pinned message list request (SDK not served), written for
// the tree's PinnedMessageListQuery: the page GET of a channel's pinned messages from the page
// token, with the limit and payload options given. The stand-in store keeps no pins and does not
// answer it (the query fails as an unknown request).
package com.sendbird.android.internal.network.commands.api.query.message

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.common.MessagePayloadParams

class GetPinnedMessageListRequest(
    val channelType: ChannelType,
    val channelUrl: String,
    val token: String,
    val limit: Int?,
    val messagePayloadParams: MessagePayloadParams?,
    val includePollDetails: Boolean?
) : GetRequest {
    override val url: String = String.format(API.CHANNELS_CHANNELURL_PINNEDMESSAGES.publicUrl(), channelType.value, channelUrl.urlEncodeUtf8())
    override val params: Map<String, String>
        get() = linkedMapOf("token" to token).apply {
            limit?.let { put("limit", it.toString()) }
            messagePayloadParams?.let {
                put("include_reactions", it.includeReactions.toString())
                put("include_thread_info", it.includeThreadInfo.toString())
                put("include_parent_message_info", it.includeParentMessageInfo.toString())
                put("with_sorted_meta_array", it.includeMetaArray.toString())
            }
            includePollDetails?.let { put("include_poll_details", it.toString()) }
        }
}
