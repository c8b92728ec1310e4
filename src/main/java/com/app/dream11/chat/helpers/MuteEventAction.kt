/*
 * Invoking this action reports a chat mute change through AnalyticsEvents, choosing one of two
 * calls by the new push setting. Both calls get the channel type, member count, URL and operator
 * flag with fallbacks, a fixed "chat_window" source and the opponent ID.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.AnalyticsEvents.track as trackMuteDisabled
import analytics.AnalyticsEvents.trackAction as trackMuteEnabled

internal class MuteEventAction(private val pushEnabled: Boolean, private val helper: ChatEventHelper) : () -> Unit {
    override fun invoke()= track()

    private fun track() {
        // pushEnabled is the new push setting: pushes turned off are tracked as mute enabled, turned
        // on as mute disabled; both send the same properties.
        if (!pushEnabled){
            // Unlike the other fields, the opponent ID has no -1 fallback, so group channels, a
            // missing channel or a non-numeric ID pass null.
            trackMuteEnabled(helper.feature,
                helper.chatChannel?.channelType.orEmpty(),
                helper.chatChannel?.memberCount ?: -1,
                helper.chatChannel?.channelUrl.orEmpty(),
                helper.chatChannel?.isUserOperator ?: false,
                "chat_window",
                (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            )
        }
        else{
            trackMuteDisabled(helper.feature,
                helper.chatChannel?.channelType.orEmpty(),
                helper.chatChannel?.memberCount ?: -1,
                helper.chatChannel?.channelUrl.orEmpty(),
                helper.chatChannel?.isUserOperator ?: false,
                "chat_window",
                (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            )
        }
    }

}
