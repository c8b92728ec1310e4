package common

import android.util.Log
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import o.EventDatabase
import o.TrackableEvent

/**
 * Base of the app's features (chat, deep links, prefetch...): the app's data (device, storage)
 * and services, the logged-in user, and event tracking.
 */
abstract class BaseFeature(
    protected val dataProvider: IAppDataProvider,
    protected val serviceProvider: IServiceProvider,
) {
    protected val platformServices: PlatformServices
        get() = serviceProvider.platformServices

    protected val database: EventDatabase
        get() = dataProvider.getDevice().database

    /** The logged-in app user's id (-1 when nobody is logged in). */
    protected fun getUserId(): Int = database.localStorage.userId

    protected fun getDefaultErrorModel(): ErrorModel = ErrorModel("Something went wrong, please try again")

    fun logEvent(event: NewEvents) = trackEvent(event)

    fun trackEvent(event: NewEvents) {
        Log.d(TAG, event.eventName + " " + event.properties)
    }

    protected fun trackEvent(event: TrackableEvent) {
        Log.d(TAG, event.getAttributes().toString())
    }

    private companion object {
        const val TAG = "Analytics"
    }
}

/** What the platform layer tells features: the screen on top and permission prompts. */
interface PlatformServices {
    val screenName: String?
    fun askForStorageWritePermission(): Observable<PermissionEnum>
}
