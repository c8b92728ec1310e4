/*
 * Reports a chat message to analytics: it labels the message as image, url or text, then sends a
 * MessageReported event through the helper's feature tracker, with channel details read from the
 * helper at that moment. The class is a no-argument function, so calling it just runs track().
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import analytics.ActionType
import analytics.MessageReported
import analytics.ReportedUserId
import app.ReportCategory
import o.ChannelCustomType
import o.ChannelUrl
import o.IsAdmin
import o.MessageType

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

        // A TextMessage with a link preview and text "see x.com" is labelled "url"; the same
        // message with "****" in its text, or with null text, is labelled "text", because null ==
        // false is false.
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
            MessageReported(
                ReportCategory(reason),
                ChannelUrl(helper.getChannelUrl().orEmpty()),
                ChannelCustomType(helper.getChannelType() ?: ""),
                IsAdmin(isCurrentUserAdmin),
                eventMessageType,
                ActionType("report"),
                ReportedUserId(message.senderId?.toLongOrNull() ?: -1L)
            )
        )
    }
}
