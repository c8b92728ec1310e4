/*
 * Forwards each tracked event to the React Native layer as a map sent under the PLOTLINE_EVENT
 * name. The initialization, user state, property and login hooks do nothing, and observeEvents
 * gives subscribers no events. Only trackEvent produces output.
 */
package o

import android.app.Application
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import common.BaseEventTracker as EventTracker
import common.DeviceInfo
import common.ReactEventEmitter
import common.ReactEvents
import common.ReactMapConverter
import common.UserState
import io.reactivex.Observable
import o.ServiceCallback as UiListener

class PlotlineEventTracker(application: Application, uiListener: UiListener, device: DeviceInfo, appService: AppService) : EventTracker(application, uiListener, device) {
    override fun initialize() {

    }

    /**
     * Observable.empty completes at once without emitting, so subscribers to this tracker never
     * receive items.
     */
    override fun <T : Any?> observeEvents(): Observable<T> {
        return Observable.empty()
    }

    /**
     * Builds a map of the event name and its properties, converts it to a writable map and emits
     * it through the application's React context. The properties map must be a non-null HashMap,
     * or the cast throws before anything is emitted.
     */
    override fun trackEvent(eventData: NewEvents?): Boolean {
        eventData?.eventName
        eventData?.propertiesMap

        // Event name and its properties
        val eventData = hashMapOf(
            "eventName" to eventData?.eventName,
            "eventProperties" to (eventData?.propertiesMap as HashMap<*, *>)
        )

        // Send the data as a serialized map
        ReactEventEmitter.emit(
            DreamApplication.getInstance().reactContext,
            "PLOTLINE_EVENT",
            ReactEvents.Params.MapParams(ReactMapConverter.toWritableMap(eventData)),
            true
        )

        // Every call that gets past the emit returns true.
        return true
    }

    override fun updateUserState(userState: UserState) {

    }

    override fun setProperty(event: AppConstants.EventKeys?, value: Any?) {

    }

    override fun getProperty(event: AppConstants.EventKeys?): Any {
        return ""
    }

    override fun onLogin(response: AuthResponse?) {
    }

}
