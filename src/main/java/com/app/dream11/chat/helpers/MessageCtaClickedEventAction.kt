/*
 * Invoking this action reports a message call-to-action click, mapping the connection status and
 * flow string onto labels before the positional analytics call. The other user's ID is sent only
 * for non-group channels, while the channel fields go through as nullable values.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import analytics.AnalyticsEvents.trackValues as trackMessageCtaClicked

internal class MessageCtaClickedEventAction(
    private val connectionStatus: MyConnectionStatus?,
    private val flow: String,
    private val helper: ChatEventHelper
) : () -> Unit {
    override fun invoke() = track()

    private fun track() {
        // For example, BOTH gives "friends", and a null or unlisted status gives "".
        val relation = when (connectionStatus) {
            MyConnectionStatus.NOT_CONNECTED -> "none"
            MyConnectionStatus.FOLLOW -> "one_way_follower"
            MyConnectionStatus.FOLLOWING -> "one_way_following"
            MyConnectionStatus.BOTH -> "friends"
            MyConnectionStatus.BLOCKED_BY -> "blocked"
            else -> ""
        }
        // "profile" and "startdm" get their own bottom-bar labels and anything else gets
        // "chat_bottom_bar"; the result is passed in two positions.
        val suFlow = when (flow) {
            "profile" -> "profile_chat_bottom_bar"
            "startdm" -> "startdm_chat_bottom_bar"
            else -> "chat_bottom_bar"
        }
        // Positional, as AnalyticsEvents takes them; nulls where the sender's defaults are (level, block flag).
        trackMessageCtaClicked(helper.feature,
            suFlow,
            "",
            when(helper.chatChannel?.isGroupChannel == false){
                // This branch needs isGroupChannel to be exactly false; a null channel makes the
                // comparison false, so it yields -1.
                true-> (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()?:-1
                else->-1
            },
            helper.chatChannel?.memberCount,
            helper.chatChannel?.channelUrl,
            helper.chatChannel?.isUserOperator,
            "", null,
            flow,
            relation,
            suFlow, null,
            "",
            helper.chatChannel?.channelType
        )
    }
}
