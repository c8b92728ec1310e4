/*
 * Invoking this action tracks a contest button tap, recording the source, the helper's current
 * channel URL and, when known, the admin flag.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class CreateContestButtonTappedEventAction(
    private val source:String,
    private val helper:ChatEventHelper,
    private val isAdmin:Boolean?
):()->Unit{
    override fun invoke() {
        track()
    }

    private fun track(){
        NewEvents("Create a Contest Button Tapped", EventCategory.`$UNKNOWN`)
            .addProperty("source", source)
            .addProperty("channelUrl", helper.chatChannel?.channelUrl)
            .apply {
                // A null isAdmin leaves the property out entirely; unlike the guidelines and
                // profile actions, no common properties are added here.
                isAdmin?.let {
                    this.addProperty("isAdmin", it)
                }
            }.run { helper.feature.trackEvent(this) }
    }
}
