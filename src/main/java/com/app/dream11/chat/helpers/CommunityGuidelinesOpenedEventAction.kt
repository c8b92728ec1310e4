/*
 * Invoking this action builds and tracks one analytics event that carries the given source plus
 * whatever common properties the helper adds.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class CommunityGuidelinesOpenedEventAction(private val source:String, private val helper:ChatEventHelper):()->Unit{
    override fun invoke() {
        track()
    }
    private fun track(){
        // The event is handed to helper.feature only after the common properties are attached.
        NewEvents("CommunityGuidelinesOpened", EventCategory.`$UNKNOWN`)
            .addProperty("source", source)
            .apply{ helper.addCommonProperties(this) }
            .run{ helper.feature.trackEvent(this) }
    }
}
