/*
 * Invoking this action tracks a "DmProfileInteracted" event with the given source and the helper's
 * common properties, built in the same order as the guidelines event.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class FullProfileEventAction(private val source:String, private val helper:ChatEventHelper):()->Unit{
    override fun invoke() {
        track()
    }

    private fun track(){
        NewEvents("DmProfileInteracted", EventCategory.`$UNKNOWN`)
            .addProperty("source", source)
            .apply { helper.addCommonProperties(this) }
            .run { helper.feature.trackEvent(this) }
    }
}
