/*
 * Tracks the choice of a report category for a chat message: the message is labelled image, url or
 * text by the same rules as the report event, and a ReportCategorySelectedEvent is sent through
 * the helper's feature tracker. The channel URL and type come from the helper's chatChannel, and
 * invoking the object runs track().
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import app.ReportCategory
import o.ChannelCustomType
import o.ChannelUrl
import o.MessageType
import o.ReportCategorySelectedEvent
import o.SenderId

class TrackReportCategorySelectedLambda(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val reason: String,
) : () -> Unit {
    override fun invoke() {
        track()
    }

    fun track() {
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

        // With no chatChannel, the URL and type are empty strings; the sender id is kept as a
        // string, and a null id becomes an empty string rather than -1.
        helper.feature.trackEvent(
            ReportCategorySelectedEvent(
                ReportCategory(reason),
                ChannelUrl(helper.chatChannel?.channelUrl ?: ""),
                ChannelCustomType(helper.chatChannel?.channelType ?: ""),
                eventMessageType,
                SenderId(message.senderId ?: "")
            )
        )
    }
}
