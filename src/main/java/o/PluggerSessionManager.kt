/*
 * Serves feature flags through the module provider. It fetches flags over the network, stores flag
 * maps as JSON strings in the core client's key-value storage, and reads settings from the plugger
 * config, which is cast to FeatureFlagConfig for flag settings. fetchFeatureFlags posts a body of
 * device details and reads the current header store. Header changes made earlier by addHeaders or
 * updateUserIdentity therefore affect both the request headers and the platform value in the body.
 * Stored maps are read back as new ConcurrentHashMap instances.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import com.dream.sports.pluggermodule.network.RequestType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class PluggerSessionManager @Inject constructor(
    moduleProvider: ModuleProvider
) : FeatureFlagDataSource {
    override fun deviceInfo(): DeviceInfo = moduleProvider.deviceInfo()

    /**
     * A single Gson instance handles both writing and reading the stored JSON maps.
     */
    private val gson = Gson()
    private val moduleProvider: ModuleProvider = moduleProvider

    override suspend fun fetchFeatureFlags(): NetworkResponse<Any> {
        val deviceInfo = buildDeviceInfo()
        PluggerLog.log(
            tag = "FeatureFlagNetwork",
            message = "Network request body: $deviceInfo"
        )

        // Headers are read at request time, so any identity headers set earlier by
        // updateUserIdentity are sent with this request.
        val req = NetworkRequest(
            requestType = RequestType.FETCH_FEATURE_FLAGS_POST,
            headers = moduleProvider.pluggerConfig().headerStore().headers(),
            isJsonRequest = true,
            body = deviceInfo
        )

        return moduleProvider.getCoreClient().executeRequest(req)
    }

    private fun buildDeviceInfo(): HashMap<String, Any> {
        val result = HashMap<String, Any>()

        // A platform header, when present, overrides the device's default platform; either value
        // is lowercased below.
        val platform = moduleProvider.pluggerConfig().headerStore().headers()["platform"]
            ?: moduleProvider.deviceInfo().defaultPlatform()

        moduleProvider.deviceInfo().apply {
            result["app_name"] = appName().toString()
            result["platform"] = platform.toString().lowercase()
            result["os_version"] = osVersion().toString()
            result["app_version"] = appVersion().toString()
            result["build_number"] = buildNumber().toString()
            result["device"] = deviceName().toString()
            // The model is stored as returned, without the toString conversion used for the other
            // fields.
            result["model"] = modelName()
        }

        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun getStringMap(key: String): ConcurrentHashMap<String, String> {
        var value: MutableMap<String, String> = HashMap()
        // An empty stored string yields an empty map and skips parsing.
        if (moduleProvider.getCoreClient().getString(key).isNotEmpty()) {
            val json = moduleProvider.getCoreClient().getString(key)
            // The cast is unchecked: Gson fills the map with whatever value types the JSON holds.
            value = gson.fromJson(json, HashMap::class.java) as MutableMap<String, String>
        }
        // The result is a new ConcurrentHashMap built from the parsed map, not the parsed map
        // itself.
        return ConcurrentHashMap(value)
    }

    /**
     * Same empty-string rule as getStringMap. Gson parses each value into a FeatureFlagValue.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getFlagMap(key: String): ConcurrentHashMap<String, FeatureFlagValue> {
        var value: MutableMap<String, FeatureFlagValue> = HashMap()
        if (moduleProvider.getCoreClient().getString(key).isNotEmpty()) {
            val json = moduleProvider.getCoreClient().getString(key)
            value = gson.fromJson(json, object : TypeToken<HashMap<String, FeatureFlagValue>>() {}.type)
        }
        return ConcurrentHashMap(value)
    }

    override fun <T> putJson(key: String, value: Map<String, T>) {
        // Writes the whole map as one JSON string under the key and replaces what was stored
        // there; getStringMap and getFlagMap read it back.
        moduleProvider.getCoreClient().putString(key, gson.toJson(value))
    }

    override fun putLong(key: String, l: Long) {
        moduleProvider.getCoreClient().putLong(key, l)
    }

    override fun getLong(key: String): Long {
        return moduleProvider.getCoreClient().getLong(key)
    }

    override fun cacheTimestamp(): Long {
        // This cast throws ClassCastException if the plugger config is not a FeatureFlagConfig;
        // defaultFlags, isFetchEnabled and flagEnabled use the same cast.
        val config = (moduleProvider.pluggerConfig() as FeatureFlagConfig)
        return config.cacheTimestamp()
    }

    override fun defaultFlags(): HashMap<String, HashMap<String, Any>> {
        val config = (moduleProvider.pluggerConfig() as FeatureFlagConfig)
        return config.defaultFlags()
    }

    override fun isFetchEnabled(): Boolean {
        val config = (moduleProvider.pluggerConfig() as FeatureFlagConfig)
        return config.isFetchEnabled()
    }

    override fun addHeaders(headers: Map<String, String>) {
        // Headers go into the shared header store, so the next fetch and the platform lookup in
        // buildDeviceInfo see them.
        for ((key, value) in headers) {
            moduleProvider.pluggerConfig().headerStore().addHeader(key, value)
        }
    }

    /**
     * The api-key header is always set. A non-empty user id takes precedence over a guest id, and
     * the other identity is removed from the headers and from session storage. With both ids empty,
     * only the api key changes.
     */
    override fun updateUserIdentity() {
        moduleProvider.pluggerConfig().headerStore().addHeader("api-key", moduleProvider.appConfig().credentials().apiKey())
        if (UserSession.userId().length > 0) {
            moduleProvider.pluggerConfig().headerStore().addHeader("user-id", UserSession.userId())
            moduleProvider.pluggerConfig().headerStore().removeHeader("guest-id")
            moduleProvider.pluggerConfig().sessionStorage().remove("guest-id")
        } else if (UserSession.guestId().length > 0) {
            moduleProvider.pluggerConfig().headerStore().addHeader("guest-id", UserSession.guestId())
            moduleProvider.pluggerConfig().headerStore().removeHeader("user-id")
            moduleProvider.pluggerConfig().sessionStorage().remove("user-id")
        }
    }

    override fun flagEnabled(): Boolean {
        val config = (moduleProvider.pluggerConfig() as FeatureFlagConfig)
        return config.flagEnabled()
    }

    private fun removeKeyTask(key: String): suspend CoroutineScope.() -> Unit = {
        moduleProvider.getCoreClient().remove(key)
    }
}
