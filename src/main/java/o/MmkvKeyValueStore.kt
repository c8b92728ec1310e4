/*
 * Process-wide key-value store backed by one encrypted MMKV instance in single-process mode. The
 * companion's get builds the instance on first use and returns it afterwards. Ints, longs and
 * floats are written as strings and booleans natively, and getValue picks the matching read by
 * ValueType, parsing strings back into numbers.
 */
package o

import android.content.Context

import com.app.dream11.core.device.store.database.ValueType
import com.tencent.mmkv.MMKV

class MmkvKeyValueStore private constructor(context: Context, encryptionKey: String) {

  private val mmkv: MMKV

  interface EnumEntry {
    fun put(key: String, value: String)
    fun get(key: String): String?
    fun entries(): Set<Map.Entry<String, String?>>
  }

  interface FlagEntry {
    fun enumEntry(): EnumEntry
    fun <T> get(key: String, type: Class<T>): T?
    fun guardedBy(): GuardedBy
    fun gravity(): GravityInt
    fun setEnabled(enabled: Boolean)
  }

  init {
    // MMKV must be initialized with a context before mmkvWithID can open a store.
    MMKV.initialize(context)
    mmkv = MMKV.mmkvWithID(MMKV_ID, MMKV.SINGLE_PROCESS_MODE, encryptionKey)
  }

  companion object {
    private const val MMKV_ID = "d11-app"

    // For Singleton instantiation
    @Volatile
    private var instance: MmkvKeyValueStore? = null

    /**
     * The unlocked volatile read skips the lock once built; the recheck inside synchronized stops
     * two threads both constructing. Arguments to later calls are ignored.
     */
    fun get(context: Context, encryptionKey: String): MmkvKeyValueStore = instance?: synchronized(this) {
      instance ?: MmkvKeyValueStore(context, encryptionKey).also { instance = it }
    }
  }

  /**
   * Numeric getters pair with the string-writing put methods, e.g. putInt("n", 7) stores "7" and
   * getInt reads it back as 7.
   */
  fun getInt(key: String, defaultValue: Int, valueType: ValueType): Int = getValue(key, defaultValue, valueType)
  fun getLong(key: String, defaultValue: Long, valueType: ValueType): Long = getValue(key, defaultValue, valueType)
  fun getFloat(key: String, defaultValue: Float, valueType: ValueType): Float = getValue(key, defaultValue, valueType)
  fun getString(key: String, defaultValue: String, valueType: ValueType): String = getValue(key, defaultValue, valueType)
  fun getBoolean(key: String, defaultValue: Boolean, valueType: ValueType): Boolean = getValue(key, defaultValue, valueType)

  fun putInt(key: String, value: Int) { mmkv.encode(key, value.toString()) }
  fun putLong(key: String, value: Long) { mmkv.encode(key, value.toString()) }
  fun putFloat(key: String, value: Float) { mmkv.encode(key, value.toString()) }
  fun putString(key: String, value: String?) { mmkv.encode(key, value) }
  fun putBoolean(key: String, value: Boolean) { mmkv.encode(key, value) }

  fun clear() = mmkv.clearAll()
  fun remove(key: String) { mmkv.remove(key) }
  fun contains(key: String?) = mmkv.contains(key)
  fun keys() = mmkv.allKeys()

  // Numbers are kept as strings; a null read falls back to defaultValue.
  @Suppress("UNCHECKED_CAST")
  private fun <T> getValue(key: String, defaultValue: T, valueType: ValueType): T = when (valueType) {
    // Booleans are read natively because putBoolean writes them natively, not as strings.
    ValueType.BOOLEAN -> mmkv.getBoolean(key, defaultValue as Boolean)
    // The default is passed as a string, so a missing key with default 5 yields "5", which parses
    // to 5.
    ValueType.INT -> mmkv.getString(key, defaultValue.toString())?.toInt()
    ValueType.FLOAT -> mmkv.getString(key, defaultValue.toString())?.toFloat()
    ValueType.STRING -> mmkv.getString(key, defaultValue.toString())
    ValueType.LONG -> mmkv.getString(key, defaultValue.toString())?.toLong()
  } as T? ?: defaultValue
}
