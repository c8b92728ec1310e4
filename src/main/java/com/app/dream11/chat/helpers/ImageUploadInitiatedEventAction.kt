/*
 * Invoking this action reports the start of an image upload through AnalyticsEvents, passing
 * channel facts read from the helper plus a screen name derived from the source.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.AnalyticsEvents.track as trackImageUploadInitiated

internal class ImageUploadInitiatedEventAction(private val source: String, private val helper: ChatEventHelper) : () -> Unit {
    override fun invoke() = track()

    private fun track() {
        // A source of "ONE_TO_ONE_CHAT_FLOW_STATE", in any letter case, becomes "DM", and other
        // sources pass through unchanged; below, a missing channel sends false, "" and -1, and a
        // non-one-to-one channel or non-numeric opponent ID gives -1.
        val scr =  when {
            source.equals("ONE_TO_ONE_CHAT_FLOW_STATE", true) -> "DM"
            else -> source
        }
        // In the order AnalyticsEvents takes them: admin flag, channel url, member count, other user, channel type, screen.
        trackImageUploadInitiated(helper.feature,
            helper.chatChannel?.isUserOperator ?: false,
            helper.chatChannel?.channelUrl.orEmpty(),
            helper.chatChannel?.memberCount ?: -1,
            (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1,
            helper.chatChannel?.channelType.orEmpty(),
            scr
        )
    }
}
