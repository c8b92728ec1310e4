/*
 * Sends a ProfilePictureClicked event with the source, the viewed user id and the current time,
 * after the helper adds its common properties; invoking the object runs track().
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import common.TimeUtils

class TrackProfilePictureClickedLambda(
    private val source: String,
    private val userId: Int,
    private val helper: ChatEventHelper,
) : () -> Unit {
    override fun invoke() {
        track()
    }

    fun track() {
        NewEvents("ProfilePictureClicked", EventCategory.`$UNKNOWN`)
            .addProperty("source", source)
            .addProperty("useridviewed", userId)
            .addProperty("timestamp", TimeUtils.currentTimeMillis())
            .also {
                // The common properties are added before the event is tracked, so the event that
                // is sent carries them.
                helper.addCommonProperties(it)
            }
            .also { helper.feature.trackEvent(it) }
    }
}
