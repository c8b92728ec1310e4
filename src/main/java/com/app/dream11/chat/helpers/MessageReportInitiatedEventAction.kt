/*
 * Invoking this action tracks the start of a message report, classifying the reported message and
 * pairing it with channel facts from the helper's getters and the sender's ID. Missing values fall
 * back to "" or -1.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import common.ChannelUrlValue
import o.MessageString
import common.OtherUserIdValue
import common.SenderIdValue
import o.ChannelCustomTypeValue
import o.ChannelMemberCountValue
import o.IsAdminValue
import o.MessageReportInitiated

internal class MessageReportInitiatedEventAction(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val isCurrentUserAdmin: Boolean,
) : () -> Unit {
    override fun invoke() = track()

    private fun track() {
        // A link preview on masked text ("****") is reported as plain text
        val messageType = when {
            message is FileMessage -> "image"
            // A null message text also fails the == false test, so such a preview is reported as
            // "text"; a message of neither class gets "".
            message is TextMessage && message.linkPreview != null && message.message?.contains("****") == false -> "url"
            message is TextMessage -> "text"
            else -> ""
        }

        // The sender ID is parsed with toLongOrNull, so a non-numeric ID becomes -1 instead of
        // throwing.
        helper.feature.trackEvent(
            MessageReportInitiated(
                ChannelUrlValue(helper.getChannelUrl().orEmpty()),
                ChannelCustomTypeValue(helper.getChannelType().orEmpty()),
                ChannelMemberCountValue(helper.getChannelMemberCount()?.toInt() ?: -1),
                IsAdminValue(isCurrentUserAdmin),
                MessageString(messageType),
                OtherUserIdValue(helper.getOtherUserId()?.toLong() ?: -1),
                SenderIdValue(message.senderId?.toLongOrNull() ?: -1),
            )
        )
    }
}
