package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.trackImageUploadInitiated

internal class ImageUploadInitiatedEventAction(private val source: String, private val helper: ChatEventHelper) : () -> Unit {
    override fun invoke() = track()

    private fun track() {
        val scr =  when {
            // The one-to-one flow state, matched ignoring case, is reported as "DM"; any other
            // source, e.g. "GROUP", passes through unchanged.
            source.equals("ONE_TO_ONE_CHAT_FLOW_STATE", true) -> "DM"
            else -> source
        }
        helper.feature.trackImageUploadInitiated(
            channelType = helper.chatChannel?.channelType.orEmpty(),
            memberCount = helper.chatChannel?.memberCount ?: -1,
            channelUrl = helper.chatChannel?.channelUrl.orEmpty(),
            optInStatus = helper.chatChannel?.isUserOperator ?: false,
            otherUserId = (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1,
            screenName = scr
        )
    }
}
