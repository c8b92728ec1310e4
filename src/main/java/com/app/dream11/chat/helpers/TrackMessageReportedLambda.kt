package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import common.ActionType
import common.ChannelProperties.ChannelType
import common.ChannelProperties.ChannelUrl
import common.IsAdmin
import common.MessageReportedEvent
import common.MessageType
import common.ReportReason
import common.ReportedUserId

/**
 * Sends a MessageReportedEvent. Being a () -> Unit, it can be passed as a callback and run later,
 * any number of times.
 */
class TrackMessageReportedLambda(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val isCurrentUserAdmin: Boolean,
    private val reason: String,
) : () -> Unit {
    override fun invoke() {
        track()
    }

    fun track() {

        // A FileMessage is "image". A TextMessage with a link preview is "url" only if its text is
        // non-null and lacks "****"; other text is "text". Any other kind is sent with an empty
        // type.
        val eventMessageType = MessageType(
            when (message) {
                is FileMessage -> "image"
                is TextMessage -> {
                    // a link whose text contains "****" is tracked as text
                    if (message.linkPreview != null && message.message?.contains(
                            "****",
                            ignoreCase = false
                        ) == false
                    ) {
                        "url"
                    } else {
                        if (message is TextMessage) {
                            "text"
                        } else {
                            ""
                        }
                    }
                }
                else -> if (message is TextMessage) "text" else ""
            }
        )

        helper.feature.trackEvent(
            MessageReportedEvent(
                ReportReason(reason),
                ChannelUrl(helper.channelUrl.orEmpty()),
                ChannelType(helper.channelType ?: ""),
                IsAdmin(isCurrentUserAdmin),
                eventMessageType,
                ActionType("report"),
                ReportedUserId(message.senderId?.toLongOrNull() ?: -1L)
            )
        )
    }
}
