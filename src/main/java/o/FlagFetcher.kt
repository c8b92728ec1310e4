package o

import com.app.dream11.core.factory.ServiceFactory

/**
 * Test-run (automation) switch from a link's "getLatestFlagValues": fetch the feature flags again
 * now for a device id, or keep the ones stored.
 */
object FlagFetcher {
    @JvmStatic
    fun fetchLatest(deviceId: String) {
        val settings = ServiceFactory.getInstance().getDevice().settings
        settings.putString("automation_device_id", deviceId)
        settings.putBoolean("automation_latest_flags", true)
        ServiceFactory.getInstance().services.experimentServices?.warmUp()
    }

    @JvmStatic
    fun skipLatest() = ServiceFactory.getInstance().getDevice().settings.putBoolean("automation_latest_flags", false)
}
