/*
 * Reads typed values from the shared Firebase Remote Config instance and sets it up from a
 * ConfigStorage. configure applies default settings and in-app defaults, then starts a fetch whose
 * minimum cache interval comes from storage. A successful fetch is activated, so later reads
 * return the fetched values.
 */
package core

import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Implementation of [RemoteConfig]. This uses Firebase Remote Config as
 * backing API for this.
 */
class RemoteConfigImpl : RemoteConfig {

  private val remoteConfig by lazy {
    FirebaseRemoteConfig.getInstance()
  }

  override fun getString(key: String): String {
    return remoteConfig.getString(key)
  }

  override fun getBoolean(key: String): Boolean {
    return remoteConfig.getBoolean(key)
  }

  override fun getDouble(key: String): Double {
    return remoteConfig.getDouble(key)
  }

  override fun getLong(key: String): Long {
    return remoteConfig.getLong(key)
  }

  override fun <T : Any> getObject(key: String, classOfT: Class<T>): T? {
    return try {
      // Any parse failure, including malformed JSON, yields null instead of an exception.
      Gson().fromJson(remoteConfig.getValue(key).asString(), classOfT)
    } catch (e: Exception) {
      null
    }
  }

  override fun isDefault(key: String): Boolean {
    // True whenever the value did not come from a fetched remote config.
    return remoteConfig.getValue(key).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
  }

  override fun configure(storage: ConfigStorage) {
    val configSettings = FirebaseRemoteConfigSettings.Builder().build()
    remoteConfig.setConfigSettingsAsync(configSettings)
    remoteConfig.setDefaultsAsync(ConfigDefaults.defaults)
    fetchWithInterval(storage)
  }

  private fun fetchWithInterval(storage: ConfigStorage) {
    val defaultConfigInterval = 60L * 2
    val gateItem = storage.getLong(
      "firebase_cache_interval",
      defaultConfigInterval
    )
    // The interval is in seconds and never goes below 120: a stored 30 becomes 120, while 600
    // stays 600.
    val gateInterval = gateItem.coerceAtLeast(defaultConfigInterval)
    remoteConfig.fetch(gateInterval).addOnCompleteListener { handleFetch(it) }
  }

  private fun handleFetch(task: Task<*>) {
    // A failed fetch is only printed, so the values already active stay in use.
    if (task.isSuccessful) remoteConfig.activate()
    else task.exception?.printStackTrace()
  }
}
