package o

import com.app.dream11.core.factory.ServiceFactory

/** Test-run (automation) switches from a link's "getMockDRSExperiments": mock experiments, then fetch them for a device id. */
object DrsExperiments {
    @JvmStatic
    fun enableMockExperiments() = ServiceFactory.getInstance().getDevice().settings.putBoolean("automation_mock_drs", true)

    @JvmStatic
    fun fetchExperiments(deviceId: String) {
        ServiceFactory.getInstance().getDevice().settings.putString("automation_device_id", deviceId)
        ServiceFactory.getInstance().services.experimentServices?.warmUp()
    }
}
