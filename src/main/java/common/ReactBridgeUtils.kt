/*
 * Converts data between Kotlin collections and React Native bridge types, and can start a debug
 * helper by reflection. Readable maps and arrays become HashMaps and ArrayLists of Serializable
 * values, descending into nested maps and arrays. HashMaps, ArrayLists and Maps go the other way
 * into WritableNativeMap and WritableNativeArray, and Maps can also become Android Bundles. The
 * converters differ on types they do not list: most drop such values, while the WithFallback pair
 * writes them as strings. Each function with a nullable receiver returns an empty result for null.
 */
package common

import android.content.Context
import android.os.Bundle
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.lang.reflect.InvocationTargetException

/**
 * Does nothing unless debugMode is set. Otherwise it looks up a class by name and calls its static
 * initializeFlipper with the context and this host's instance manager. Reflection failures are
 * printed and swallowed, so a build without that class keeps running.
 */
fun com.facebook.react.ReactNativeHost.initializeFlipper(context: Context, debugMode: Boolean) {
    if (debugMode) {
        try {
            // Find the ReactNativeFlipper class and call initializeFlipper
            val aClass = Class.forName("com.garmeza.react.ReactNativeFlipper")
            val method = aClass.getMethod("initializeFlipper", Context::class.java, ReactInstanceManager::class.java)
            // The null receiver makes this a static call. An exception thrown inside the called
            // method arrives wrapped in InvocationTargetException.
            method.invoke(null, context, this.reactInstanceManager)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
}

/**
 * Values of types outside the list, such as null, Long or Float, are skipped without error, so the
 * returned map has no entry for their keys.
 */
fun <V> toWritableMap(vararg pairs: Pair<String, V>): WritableNativeMap {
    val map = WritableNativeMap()
    pairs.forEach { (key, value) ->
        when (value) {
            is Int -> map.putInt(key, value)
            is String -> map.putString(key, value)
            is Boolean -> map.putBoolean(key, value)
            is Double -> map.putDouble(key, value)
            is ReadableArray -> map.putArray(key, value)
            is ReadableMap -> map.putMap(key, value)
        }
    }
    return map
}

/**
 * As in toWritableMap, unmatched values are skipped rather than pushed, so the array can be
 * shorter than the number of arguments.
 */
fun <T> toWritableArray(vararg values: T): WritableNativeArray {
    val writableArray = WritableNativeArray()
    values.forEach { value ->
        when (value) {
            is Int -> writableArray.pushInt(value)
            is Double -> writableArray.pushDouble(value)
            is String -> writableArray.pushString(value)
            is Boolean -> writableArray.pushBoolean(value)
            is ReadableArray -> writableArray.pushArray(value)
            is ReadableMap -> writableArray.pushMap(value)
        }
    }
    return writableArray
}

/**
 * Builds on readableMapToHashMap and then leaves out keys whose value is null, so a JS null and a
 * missing key look the same. A null receiver gives an empty map.
 */
fun ReadableMap?.readableMapToMap(): Map<String, Serializable> {
    val map = HashMap<String, Serializable>()
    this.readableMapToHashMap().forEach { (k, v) ->
        v?.let { map[k] = it }
    }
    return map
}

fun emptyWritableArray(): WritableNativeArray {
    return WritableNativeArray()
}

/**
 * Reads the value type for each key from the map and picks the matching getter. Nested maps and
 * arrays are converted recursively, and nested arrays use the first-entry type rule of
 * readableArrayToList.
 */
fun ReadableMap?.readableMapToHashMap(): HashMap<String, Serializable?> {
    if (this == null) {
        return HashMap()
    }

    val map = HashMap<String, Serializable?>()
    val iterator = this.entryIterator
    while (iterator.hasNext()) {
        val entry = iterator.next()
        val key = entry.key
        val value = entry.value
        when (this.getType(key)) {
            // JS nulls are kept here as null entries, unlike in readableMapToMap.
            ReadableType.Null -> map[key] = null
            ReadableType.Boolean -> map[key] = this.getBoolean(key)
            ReadableType.Number -> {
                // Can be int or double.
                var isDouble = false
                try {
                    val dValue = value as Double
                    // A fractional value, or a whole one beyond Int range, stays Double and other
                    // whole ones become Int: 2.5 stays 2.5, and 3.0 becomes 3. If the entry is not
                    // a Double, the cast fails and it is read as Int.
                    isDouble = Math.ceil(dValue) != Math.floor(dValue) ||
                        dValue > Int.MAX_VALUE || dValue < Int.MIN_VALUE
                } catch (e: ClassCastException) {
                }
                map[key] = if (isDouble) this.getDouble(key) else this.getInt(key)
            }
            ReadableType.String -> map[key] = this.getString(key)
            // A nested map goes through this same function, so its numbers are also split into Int
            // and Double.
            ReadableType.Map -> map[key] = this.getMap(key).readableMapToHashMap()
            ReadableType.Array -> map[key] = this.getArray(key).readableArrayToList()
        }
    }
    return map
}

// The element type of the whole list is taken from its first entry.
fun ReadableArray?.readableArrayToList(): ArrayList<out Serializable> {
    if (this == null) {
        return ArrayList()
    }
    if (this.size() == 0) {
        return ArrayList()
    }
    // Every later entry is read with the getter for the first entry's type, so an array of mixed
    // types is read as if all of it had that type.
    return when (this.getType(0)) {
        // A null first entry yields an empty list, whatever the other entries are.
        ReadableType.Null -> {
            ArrayList<Serializable>()
        }
        ReadableType.Boolean -> {
            var list: ArrayList<Boolean> = ArrayList(this.size())
            for (i in 0 until this.size()) {
                list.add(this.getBoolean(i))
            }
            list
        }
        ReadableType.Number -> {
            // Numbers are always read with getInt, so unlike map values a fractional number such
            // as 2.5 does not stay a Double.
            var list: ArrayList<Int> = ArrayList(this.size())
            for (i in 0 until this.size()) {
                list.add(this.getInt(i))
            }
            list
        }
        ReadableType.String -> {
            var list: ArrayList<String> = ArrayList(this.size())
            for (i in 0 until this.size()) {
                // A null string is stored as an empty string, so the list keeps its length.
                list.add(this.getString(i) ?: "")
            }
            list
        }
        ReadableType.Map -> {
            var list: ArrayList<HashMap<String, Any?>> = ArrayList(this.size())
            for (i in 0 until this.size()) {
                // Map entries use the library's toHashMap and not readableMapToHashMap, so the Int
                // and Double split above is not applied to them. A null map becomes an empty
                // HashMap.
                list.add(this.getMap(i)?.toHashMap() ?: HashMap())
            }
            list
        }
        ReadableType.Array -> {
            var list: ArrayList<ArrayList<out Serializable>> = ArrayList(this.size())
            for (i in 0 until this.size()) {
                // A null inner array is skipped, so the result can be shorter than the source
                // array.
                this.getArray(i)?.apply {
                    list.add(this.readableArrayToList())
                }
            }
            list
        }
    }
}

/**
 * A null receiver gives an empty map. Nested lists and maps are converted by the non-fallback
 * functions, so their unlisted types are dropped too.
 */
fun HashMap<String, Serializable>?.hashMapToWritableMap(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val map = WritableNativeMap()
    this.forEach {
        // Long is written as a double, so its value is kept. Null
        // and unlisted types are dropped.
        when (val value = it.value) {
            is String -> map.putString(it.key, value)
            is Int -> map.putInt(it.key, value)
            is Long -> map.putDouble(it.key, value.toDouble())
            is Float, is Double -> map.putDouble(it.key, (value as Number).toDouble())
            is Boolean -> map.putBoolean(it.key, value)
            is java.util.ArrayList<*> -> map.putArray(it.key, (value as java.util.ArrayList<Serializable>).arrayListToWritableArray())
            is java.util.HashMap<*, *> -> map.putMap(it.key, (value as java.util.HashMap<String, Serializable>).hashMapToWritableMap())
        }
    }
    return map
}

/**
 * Matches hashMapToWritableMap, except that no type is dropped. Any other type, Long included, is
 * written as its string form, so a Long 5 arrives in JS as "5" and not as a number.
 */
fun HashMap<String, Serializable>?.hashMapToWritableMapWithFallback(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val map = WritableNativeMap()
    this.forEach {
        when (val value = it.value) {
            is String -> map.putString(it.key, value)
            is Int -> map.putInt(it.key, value)
            is Float, is Double -> map.putDouble(it.key, (value as Number).toDouble())
            is Boolean -> map.putBoolean(it.key, value)
            is java.util.ArrayList<*> -> map.putArray(it.key, (value as java.util.ArrayList<Serializable>).arrayListToWritableArrayWithFallback())
            is java.util.HashMap<*, *> -> map.putMap(it.key, (value as java.util.HashMap<String, Serializable>).hashMapToWritableMapWithFallback())
            else -> map.putString(it.key, "$value")
        }
    }
    return map
}

/**
 * Entries of unlisted types are pushed as their string form, so the array keeps the list's length
 * and order.
 */
fun java.util.ArrayList<Serializable>?.arrayListToWritableArrayWithFallback(): ReadableArray {
    if (this == null) {
        return WritableNativeArray()
    }

    val array = WritableNativeArray()
    this.forEach { t ->
        when (t) {
            is String -> array.pushString(t)
            is Int -> array.pushInt(t)
            is Float, is Double -> array.pushDouble((t as Number).toDouble())
            is Boolean -> array.pushBoolean(t)
            is java.util.ArrayList<*> -> array.pushArray((t as java.util.ArrayList<Serializable>).arrayListToWritableArrayWithFallback())
            is java.util.HashMap<*, *> -> array.pushMap((t as java.util.HashMap<String, Serializable>).hashMapToWritableMapWithFallback())
            else -> array.pushString("$t")
        }
    }

    return array
}

/**
 * A null receiver gives an empty array, the same as for an empty list.
 */
fun java.util.ArrayList<Serializable>?.arrayListToWritableArray(): ReadableArray {
    if (this == null) {
        return WritableNativeArray()
    }

    val array = WritableNativeArray()
    // Long is pushed as a double as in hashMapToWritableMap. Unmatched entries, null included, are
    // dropped.
    this.forEach { t ->
        when (t) {
            is String -> array.pushString(t)
            is Int -> array.pushInt(t)
            is Long -> array.pushDouble(t.toDouble())
            is Float, is Double -> array.pushDouble((t as Number).toDouble())
            is Boolean -> array.pushBoolean(t)
            is java.util.ArrayList<*> -> array.pushArray((t as java.util.ArrayList<Serializable>).arrayListToWritableArray())
            is java.util.HashMap<*, *> -> array.pushMap((t as java.util.HashMap<String, Serializable>).hashMapToWritableMap())
        }
    }

    return array
}

/**
 * Entries with null values are dropped, so the result's value type can be non-null. A null
 * receiver gives an empty map.
 */
fun <K, V> Map<K, V?>?.mapToHashMap(): HashMap<K, V>  {
    if (this == null) {
        return HashMap()
    }

    val map = HashMap<K, V>()
    this.forEach { (k, v) ->
        v?.let { map[k] = v }
    }
    return map
}

/**
 * Any Map is accepted here, not only a HashMap. Lists still go through arrayListToWritableArray,
 * so maps inside lists must be HashMaps with String keys. Unlisted types, null included, are
 * dropped.
 */
fun Map<String, Any?>?.mapToWritableMap(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val map = WritableNativeMap()
    this.forEach {
        when (val value = it.value) {
            is String -> map.putString(it.key, value)
            is Int, is Long -> map.putInt(it.key, (value as Number).toInt())
            is Float, is Double -> map.putDouble(it.key, (value as Number).toDouble())
            is Boolean -> map.putBoolean(it.key, value)
            is java.util.ArrayList<*> -> map.putArray(it.key, (value as java.util.ArrayList<Serializable>).arrayListToWritableArray())
            is Map<*, *> -> map.putMap(it.key, (value as Map<String, Any?>).mapToWritableMap()) // Handling maps
        }
    }
    return map
}

/**
 * HashMap values become nested Bundles, and lists of maps are changed into lists of Bundles. Every
 * other value is stored with putSerializable, so a value that is not Serializable fails the cast
 * and throws. Null values are stored as null.
 */
fun Map<String, Any?>?.mapToBundle(): Bundle {
    if (this == null) {
        return Bundle()
    }
    val bundle = Bundle()

    this.forEach {
        when (val value = it.value) {
            is java.util.HashMap<*,*> -> bundle.putBundle(it.key, (value as Map<String, Any?>).mapToBundle())
            is java.util.ArrayList<*> -> {
                if (value.isEmpty()) {
                    bundle.putSerializable(it.key, value as Serializable)
                } else {
                    // Only the first entry is checked. A list that starts with a non-map value is
                    // stored unchanged, even if maps follow.
                    if (value[0] is HashMap<*, *>) {
                        bundle.putSerializable(it.key, value.convertHashMapLists() as Serializable)
                    } else {
                        bundle.putSerializable(it.key, value as Serializable)
                    }
                }
            }
            else -> bundle.putSerializable(it.key, value as Serializable?)
        }
    }
    return bundle
}

// Turns the maps in a list into bundles, descending into nested lists of maps.
private fun java.util.ArrayList<*>.convertHashMapLists() : java.util.ArrayList<*> {
    val list = ArrayList<Any?>()
    // Entries that are neither maps nor lists of maps are copied as they are. An inner list is
    // converted only when its first entry is a HashMap.
    this.forEach { t ->
        when (t) {
            is java.util.HashMap<*,*> -> {
                list.add((t as Map<String, Any?>).mapToBundle())
            }
            is java.util.ArrayList<*> -> {
                if (t.isEmpty()) {
                    list.add(t)
                } else {
                    if (t[0] is HashMap<*, *>) {
                        list.add(t.convertHashMapLists())
                    } else {
                        list.add(t)
                    }
                }
            }
            else -> {
                list.add(t)
            }
        }
    }
    return list
}
