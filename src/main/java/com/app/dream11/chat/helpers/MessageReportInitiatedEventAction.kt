package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import analytics.IsAdminProperty
import analytics.MessageReportInitiatedEvent
import analytics.MessageTypeProperty
import analytics.OtherUserIdProperty
import analytics.SenderIdProperty
import o.`TypedValues$MotionScene`
import o.`TypedValues$MotionType`
import o.`TypedValues$PositionType`

internal class MessageReportInitiatedEventAction(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val isCurrentUserAdmin: Boolean,
) : () -> Unit {
    override fun invoke() = track()

    private fun track() {
        // A link preview on masked text ("****") is reported as plain text
        val messageType = when {
            // File messages are checked first, so they are always "image".
            message is FileMessage -> "image"
            // A url type needs a preview and text without "****"; a null text makes the comparison
            // false, so it falls through to "text".
            message is TextMessage && message.linkPreview != null && message.message?.contains("****") == false -> "url"
            message is TextMessage -> "text"
            else -> ""
        }

        helper.feature.trackEvent(
            MessageReportInitiatedEvent(
                `TypedValues$MotionScene`(helper.channelUrl.orEmpty()),
                `TypedValues$MotionType`(helper.channelType.orEmpty()),
                `TypedValues$PositionType`(helper.channelMemberCount?.toInt() ?: -1),
                IsAdminProperty(isCurrentUserAdmin),
                MessageTypeProperty(messageType),
                OtherUserIdProperty(helper.otherUserId?.toLong() ?: -1),
                SenderIdProperty(message.senderId?.toLongOrNull() ?: -1),
            )
        )
    }
}
