package o

import android.app.Application
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents

class PlotlineEventTracker(application: Application, uiListener: UiListener, device: DeviceInfo, appService: AppService) : EventTracker(application, uiListener, device) {
    override fun reset() {

    }

    override fun <T : Any?> emptyMaybe(): ValueSource<T> {
        return ValueSource.empty()
    }

    /**
     * eventData must be non-null and its propertiesMap a HashMap, or the cast below throws before
     * anything is sent.
     */
    override fun track(eventData: NewEvents?): Boolean {
        eventData?.eventName
        eventData?.propertiesMap

        // Event name and its properties
        val eventData = hashMapOf(
            "eventName" to eventData?.eventName,
            "eventProperties" to (eventData?.propertiesMap as HashMap<*, *>)
        )

        // Send the data as a serialized map
        PlotlineSdk.track(
            DreamApplication.instance.reactContext,
            "PLOTLINE_EVENT",
            EventPayloads.EventData.MapEventData(EventJson.serialize(eventData)),
            true
        )

        // Returns true whenever the send call returns, without checking its result.
        return true
    }

    override fun onUserState(userState: UserState) {

    }

    override fun record(event: AppConstants.EventKeys?, value: Any?) {

    }

    /**
     * Every key reads as an empty string, because record keeps nothing.
     */
    override fun valueFor(event: AppConstants.EventKeys?): Any {
        return ""
    }

    override fun onAuthResponse(response: AuthResponse?) {
    }

}
