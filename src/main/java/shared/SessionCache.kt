package shared

import com.app.dream11.dream11.DreamApplication

/** The API responses cached for the logged-in user (the device's o.ApiCache). */
object SessionCache {
    fun clear() = DreamApplication.getInstance().getDeviceInfo().cacheDatabase().deleteAll()
}
