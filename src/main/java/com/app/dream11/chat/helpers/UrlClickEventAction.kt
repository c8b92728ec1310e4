package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.IsAdminProperty
import analytics.IsAppLinkProperty
import analytics.IsGroupProperty
import analytics.OtherUserIdProperty
import analytics.SourceProperty
import analytics.UrlProperty
import o.StopLogicEngine
import o.`TypedValues$MotionScene`
import o.`TypedValues$MotionType`
import o.`TypedValues$PositionType`

internal class UrlClickEventAction(
    private val url: String,
    private val source: String,
    private val isGroup: Boolean,
    private val helper: ChatEventHelper
) : () -> Unit {

    override fun invoke() = track()

    private fun track() {
        helper.feature.trackEvent(
            StopLogicEngine(
                `TypedValues$MotionScene`(helper.chatChannel?.channelUrl.orEmpty()),
                `TypedValues$MotionType`(helper.chatChannel?.channelType.orEmpty()),
                `TypedValues$PositionType`(helper.chatChannel?.memberCount ?: -1),
                IsAdminProperty(helper.chatChannel?.isUserOperator ?: false),
                IsAppLinkProperty(url.startsWith("https://www.app.example/")),
                IsGroupProperty(isGroup),
                OtherUserIdProperty((helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1),
                SourceProperty(source),
                UrlProperty(url)
            )
        )
    }
}
