// Stand-in for the Sendbird Chat SDK's feed channel list request (SDK not served): the page GET the
// tree's FeedChannelListQuery sends, over the user's group channel list marked as a feed lookup
// ("is_feed_channel", as the tree's GetFeedChannelRequest marks its single lookup).
package com.sendbird.android.internal.network.commands.api.query.channel

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

class GetFeedChannelListRequest(
    val token: String,
    val limit: Int,
    val includeEmpty: Boolean,
    override val currentUser: User?
) : GetRequest {
    override val url: String = String.format(API.USERS_USERID_MYGROUPCHANNELS.publicUrl(), (currentUser?.userId ?: "").urlEncodeUtf8())
    override val isCurrentUserRequired: Boolean get() = true
    override val params: Map<String, String>
        get() = linkedMapOf(
            "token" to token, "limit" to limit.toString(), "show_empty" to includeEmpty.toString(),
            "show_member" to "true", "show_read_receipt" to "true", "show_delivery_receipt" to "true",
            "is_feed_channel" to "true"
        )
}
