package com.app.dream11.chat.helpers

import analytics.OtherUserIdProperty
import analytics.SelectionProperty
import o.CurveFit
import o.`TypedValues$MotionScene`

internal class GroupAdminChangedEventAction(
    private val otherUserId: String,
    private val helper: ChatEventHelper,
    private val selection: String,
) : () -> Unit {
    override fun invoke() = track()

    private fun track() {
        helper.feature.trackEvent(
            CurveFit(
                `TypedValues$MotionScene`(helper.chatChannel?.channelUrl.orEmpty()),
                OtherUserIdProperty(otherUserId.toLong()),
                SelectionProperty(selection)
            )
        )
    }
}
