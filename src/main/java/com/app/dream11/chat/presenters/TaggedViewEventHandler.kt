package com.app.dream11.chat.presenters

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import o.ChatViewModel as SocialFeature

/**
 * Useful to send events to ixtelin tracker
 */
class TaggedViewEventHandler(private val socialFeature: SocialFeature) : (NewEvents) -> Unit {
    /**
     * Every event goes to the IXTELIN tracker only, whatever its kind.
     */
    override fun invoke(it: NewEvents) {
        socialFeature.trackEvent(it, EventTracker.IXTELIN)
    }
}
