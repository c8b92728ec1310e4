/*
 * Builds component-load analytics events and sends them to the in-house tracker through
 * AppController. Each of the three public entry points drops calls whose component name is null or
 * empty. All three hand off to trackInternal, which builds the event inside a Dispatch block.
 * trackOnce also needs a registered ShouldTrackEventListener that reports tracking enabled, and it
 * fires at most once per instance.
 */
package common

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

class ComponentLoadTracker {

    private val appFeatureFacade = AppController()
    private var shouldTrackEventListener: ShouldTrackEventListener? = null
    /**
     * Cleared by the first trackOnce call that actually sends an event and never set back, so each
     * instance reports through trackOnce at most one time; track and trackWithEvent ignore this
     * flag.
     */
    private var canTrack = true

    fun setShouldTrackEventListener(shouldTrackEventListener: ShouldTrackEventListener) {
        this.shouldTrackEventListener = shouldTrackEventListener
    }

    fun trackOnce(
        componentName: String?,
        loadInstanceId: String?,
        previousScreenName: String?,
        eventName: String
    ) {
        if (canTrack.not()) return
        // With no listener registered, trackOnce sends nothing and canTrack stays true, so a later
        // call made after registration can still fire.
        if (shouldTrackEventListener != null && shouldTrackEventListener!!.isTrackingEnabled()) {
            if (!componentName.isNullOrEmpty()) {
                trackInternal(componentName, loadInstanceId, previousScreenName, eventName)
                canTrack = false
            }
        }
    }

    fun track(componentName: String?, loadInstanceId: String?, previousScreenName: String?) {
        if (!componentName.isNullOrEmpty()) {
            // Passing an empty event name makes trackInternal fall back to the event name
            // ComponentLoaded.
            trackInternal(componentName, loadInstanceId, previousScreenName, "")
        }
    }

    fun trackWithEvent(componentName: String?, loadInstanceId: String?, previousScreenName: String?, eventName: String?
    ) {
        if (!componentName.isNullOrEmpty()) {
            trackInternal(componentName, loadInstanceId, previousScreenName, eventName)
        }
    }

    private fun trackInternal(
        componentName: String,
        loadInstanceId: String?,
        source: String?,
        eventName: String?
    ) {
        Dispatch.invokeBlock {
            val newEvent = if (eventName?.isEmpty() == true) {
                NewEvents("ComponentLoaded", EventCategory.`$UNKNOWN`)
            } else NewEvents(eventName, EventCategory.`$UNKNOWN`)
            if (componentName.isNotEmpty()) {
                newEvent.addProperty("componentName", componentName)
            }
            // The timestamp is read when the dispatched block runs, as epoch milliseconds in
            // decimal text.
            newEvent.addProperty("timeStamp", System.currentTimeMillis().toString())
            if (!loadInstanceId.isNullOrEmpty()) {
                newEvent.addProperty("loadInstanceId", loadInstanceId)
            }
            if (!source.isNullOrEmpty()) {
                newEvent.addProperty("previousScreenName", source)
            }
            appFeatureFacade.trackEvent(newEvent, EventTracker.IN_HOUSE)
        }
    }

    interface ShouldTrackEventListener {
        fun isTrackingEnabled(): Boolean
    }

}
