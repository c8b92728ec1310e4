package core

import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import o.`rotationMatrix$default`
import o.setBlendMode

/**
 * Implementation of [RemoteConfig]. This uses Firebase Remote Config as
 * backing API for this.
 */
class RemoteConfigImpl : RemoteConfig {

  /**
   * Created on first access, then shared by every getter.
   */
  private val remoteConfig by lazy {
    `rotationMatrix$default`.valueOf()
  }

  override fun getString(key: String): String {
    return remoteConfig.values(key)
  }

  override fun getBoolean(key: String): Boolean {
    return remoteConfig.`$values`(key)
  }

  override fun getDouble(key: String): Double {
    return remoteConfig.Instrument(key)
  }

  override fun getLong(key: String): Long {
    return remoteConfig.InstrumentAction(key)
  }

  /**
   * Any exception during lookup or JSON parsing yields null instead of propagating.
   */
  override fun <T : Any> getObject(key: String, classOfT: Class<T>): T? {
    return try {
      Gson().fromJson(remoteConfig.valueOf(key).valueOf(), classOfT)
    } catch (e: Exception) {
      null
    }
  }

  override fun isDefault(key: String): Boolean {
    return remoteConfig.valueOf(key).Instrument() == 0
  }

  /**
   * Settings and defaults are passed in before the fetch is started.
   */
  override fun configure(storage: ConfigStorage) {
    val configSettings = setBlendMode.values().`$values`()
    remoteConfig.`$values`(configSettings)
    remoteConfig.Instrument(ConfigDefaults.defaults)
    fetchWithInterval(storage)
  }

  private fun fetchWithInterval(storage: ConfigStorage) {
    // Floor of 120. A stored value of 30 becomes 120, while 600 stays 600.
    val defaultConfigInterval = 60L * 2
    val gateItem = storage.getLong(
      "firebase_cache_interval",
      defaultConfigInterval
    )
    val gateInterval = gateItem.coerceAtLeast(defaultConfigInterval)
    remoteConfig.InstrumentAction(gateInterval).addOnCompleteListener { handleFetch(it) }
  }

  /**
   * A failed fetch is only logged; no retry is scheduled here.
   */
  private fun handleFetch(task: Task<*>) {
    if (task.isSuccessful) remoteConfig.`$values`()
    else task.exception?.printStackTrace()
  }
}
