// Stand-in for the Sendbird Chat SDK's open-channel lookup (SDK not served); the stand-in store
// has no open channels, so it is answered as unknown.
package com.sendbird.android.internal.network.commands.api.channel.open

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

class GetOpenChannelRequest(val channelUrl: String, val isInternal: Boolean) : GetRequest {
    override val url: String = String.format(API.OPENCHANNELS_CHANNELURL.url(isInternal), channelUrl.urlEncodeUtf8())
}
