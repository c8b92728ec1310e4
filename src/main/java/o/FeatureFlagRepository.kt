package o

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import plugger.HttpConfig

/**
 * What FeatureFlagMediator stands on: the plugin's settings (defaults, fetch interval, foreground
 * fetches), the flags kept on the device, and the call that fetches them from
 * `<apiBaseUrl>flags` of the plugin's HTTP config.
 */
class FeatureFlagRepository(
    private val context: Context,
    private val httpConfig: HttpConfig?,
    private val defaultValues: HashMap<String, HashMap<String, Any>>?,
    private val fetchInterval: Long,
    private val fetchOnForeground: Boolean
) {
    private val prefs = context.getSharedPreferences("feature_flag_plugger", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val requestHeaders = ConcurrentHashMap<String, String>()
    private var client: OkHttpClient? = null

    fun defaults(): HashMap<String, HashMap<String, Any>> = HashMap(defaultValues ?: emptyMap())

    fun appInfo() = AppInfo(context)

    /** Builds the HTTP client once, with the plugin's call timeout. */
    @Synchronized
    fun init() {
        if (client != null) return
        val builder = OkHttpClient.Builder()
        httpConfig?.timeoutConfig?.let {
            builder.callTimeout(it.callTimeout, TimeUnit.MILLISECONDS)
        }
        client = builder.build()
    }

    fun isLoggingEnabled() = prefs.getBoolean("pluggerLogEnabled", false)

    /** Legacy mode: flags are fetched again when the app comes to the foreground. */
    fun isLegacyEnabled() = fetchOnForeground

    fun fetchIntervalSeconds() = fetchInterval

    /** Headers sent with the next fetch (the stored last-modified value among them). */
    fun setHeaders(headers: Map<String, String>) {
        requestHeaders.putAll(headers)
    }

    fun fetchConfig(): NetworkResult<Any> {
        val config = httpConfig ?: return NetworkResult.ApiException<Any>("No HTTP config for the feature flags")
        return try {
            val request = Request.Builder().url(config.baseUrl + "flags")
            config.headers?.forEach { (name, value) -> request.header(name, value) }
            requestHeaders.forEach { (name, value) -> request.header(name, value) }
            val response = client!!.newCall(request.build()).execute()
            if (response.isSuccessful) {
                val body = response.body?.string().orEmpty()
                NetworkResult.Success<Any>(ApiResponse(JsonParser.parseString(body), response, null))
            } else {
                NetworkResult.HttpError<Any>(ApiResponse(null, response, response.body))
            }
        } catch (e: IOException) {
            NetworkResult.ApiException<Any>(e.message)
        } catch (e: JsonParseException) {
            NetworkResult.ApiException<Any>(e.message)
        }
    }

    fun getLong(key: String) = prefs.getLong(key, 0L)

    fun saveLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun loadLegacyCache(name: String): ConcurrentHashMap<String, String> =
        load(name, object : TypeToken<ConcurrentHashMap<String, String>>() {})

    fun loadCache(name: String): ConcurrentHashMap<String, JsonObject> =
        load(name, object : TypeToken<ConcurrentHashMap<String, JsonObject>>() {})

    fun saveCache(name: String, cache: Map<String, Any>) {
        prefs.edit().putString(name, gson.toJson(cache)).apply()
    }

    private fun <T> load(name: String, type: TypeToken<ConcurrentHashMap<String, T>>): ConcurrentHashMap<String, T> {
        val json = prefs.getString(name, null) ?: return ConcurrentHashMap()
        return gson.fromJson(json, type.type) ?: ConcurrentHashMap()
    }
}
