package common

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/** Converts Kotlin/Java maps and lists into the maps and arrays JS receives. */
object ReactMapConverter {
  @JvmStatic
  fun toWritableMap(map: Map<*, *>): WritableMap {
    val out = Arguments.createMap()
    map.forEach { (k, v) ->
      val key = k.toString()
      when (v) {
        null -> out.putNull(key)
        is Boolean -> out.putBoolean(key, v)
        is Int -> out.putInt(key, v)
        is Number -> out.putDouble(key, v.toDouble())
        is String -> out.putString(key, v)
        is Enum<*> -> out.putString(key, v.name)
        is WritableMap -> out.putMap(key, v)
        is WritableArray -> out.putArray(key, v)
        is Map<*, *> -> out.putMap(key, toWritableMap(v))
        is Iterable<*> -> out.putArray(key, toWritableArray(v))
        is Array<*> -> out.putArray(key, toWritableArray(v.asList()))
        else -> out.putString(key, v.toString())
      }
    }
    return out
  }

  @JvmStatic
  fun toWritableArray(list: Iterable<*>): WritableArray {
    val out = Arguments.createArray()
    list.forEach { v ->
      when (v) {
        null -> out.pushNull()
        is Boolean -> out.pushBoolean(v)
        is Int -> out.pushInt(v)
        is Number -> out.pushDouble(v.toDouble())
        is String -> out.pushString(v)
        is WritableMap -> out.pushMap(v)
        is WritableArray -> out.pushArray(v)
        is Map<*, *> -> out.pushMap(toWritableMap(v))
        is Iterable<*> -> out.pushArray(toWritableArray(v))
        is Array<*> -> out.pushArray(toWritableArray(v.asList()))
        else -> out.pushString(v.toString())
      }
    }
    return out
  }
}
