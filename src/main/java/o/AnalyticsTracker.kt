/*
 * Builds a map of analytics event properties. Construction starts a coroutine that fills device
 * and app defaults, merges configured values over them, then renames keys using the configured
 * override map. Callers can merge extra props later through filterProps, which renames again once
 * config is set.
 */
package o

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnalyticsTracker @Inject constructor(
    experimentRepository: ExperimentRepository,
    config: BaseConfig
) {

    var eventProps: HashMap<String, Any> = hashMapOf()
    lateinit var config: AnalyticsConfig

    private val scopeContext: CoroutineContext
    var deviceInfo: DeviceInfo
        private set

    init {
        val handler = ExceptionHandlerElement(CoroutineExceptionHandler)
        // Adding the handler element to the context routes uncaught exceptions from the launched
        // coroutine to ExceptionHandlerElement.
        scopeContext =
            unregisterFrom.`$values`() + handler
        deviceInfo = experimentRepository.getDeviceInfo()
        // config stays unassigned unless the injected BaseConfig is an AnalyticsConfig, which is
        // why filterProps checks isInitialized.
        if (config is AnalyticsConfig) {
            this.config = config as AnalyticsConfig
        }
        launchTracking()
    }

    private fun launchTracking() {
        // The steps run in order in one coroutine: defaults go in first so configured values can
        // overwrite them, then renaming applies to the merged result.
        CoroutineScope(scopeContext).launch {
            fillDefaults()
            applyFilter()
            remapKeys()
        }
    }

    private fun fillDefaults() {
        eventProps.apply {
            put("eventTime", System.currentTimeMillis().toString())
            put("app_name", deviceInfo.getAppName())
            put("app_version", deviceInfo.getAppVersion())
            put("os", deviceInfo.getOsName())
            put("mobile", deviceInfo.getMobile())
            put("model", deviceInfo.getModel())
            put("os_version", deviceInfo.getOsVersion())
            put("screen_resolution", deviceInfo.getScreenResolution())
            put("network_provider", "ExampleCarrier")
            put("device_name", deviceInfo.getModel())
        }
    }

    private fun applyFilter() {
        if (config.getEventPropsConfig()?.getValuesMap() != null) {
            // Map plus returns a new LinkedHashMap, a HashMap subclass, where right-hand entries
            // win; a configured app_name, for example, replaces the device one.
            eventProps = (eventProps + config.getEventPropsConfig()!!
                .getValuesMap()) as HashMap<String, Any>
        }
    }

    // Moves every prop whose key is in the override map to the key it maps to.
    private fun remapKeys() {
        val remapList = config.getEventPropsConfig()?.getOverrideMap()
        remapList?.keys?.iterator()?.let { iterator ->
            while (iterator.hasNext()) {
                val current = iterator.next()
                val newKey = "${remapList[current]}"
                // With an override of os to platform, an os entry moves to platform; keys absent
                // from eventProps are skipped.
                if (eventProps.contains(current)) {
                    (eventProps as MutableMap<String, Any?>)[newKey] = eventProps[current]
                    eventProps.remove(current)
                }
            }
        }
    }

    /**
     * Incoming props replace existing entries with the same key, and renaming waits until config
     * is assigned.
     */
    fun filterProps(props: HashMap<String, Any>) {
        eventProps =
            (eventProps + props) as HashMap<String, Any>
        if (::config.isInitialized) {
            remapKeys()
        }
    }
}
