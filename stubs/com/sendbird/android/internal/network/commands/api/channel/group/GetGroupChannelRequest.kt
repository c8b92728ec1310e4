// Stand-in for the Sendbird Chat SDK's channel lookups (SDK not served): the GET of a group or
// open channel that the tree's BaseMessageCollection sends beside the tree's GetFeedChannelRequest.
package com.sendbird.android.internal.network.commands.api.channel.group

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

class GetGroupChannelRequest(val channelUrl: String, val isInternal: Boolean) : GetRequest {
    override val url: String = String.format(API.GROUPCHANNELS_CHANNELURL.url(isInternal), channelUrl.urlEncodeUtf8())
    override val logEnabled: Boolean get() = !isInternal
    override val params: Map<String, String>
        get() = linkedMapOf("member" to "true", "show_read_receipt" to "true", "show_delivery_receipt" to "true")
}
