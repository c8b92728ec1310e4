package common

import com.facebook.react.bridge.WritableMap

/** What an event sent to JS carries. */
object ReactEvents {
  sealed class Params {
    /** The JS payload, or null for an event without one. */
    abstract fun toWritableMap(): WritableMap?

    /** A map payload: a WritableMap as it is, or a Kotlin map converted for JS; none when null. */
    class MapParams(val map: Any? = null) : Params() {
      override fun toWritableMap(): WritableMap? = when (map) {
        null -> null
        is WritableMap -> map
        is Map<*, *> -> ReactMapConverter.toWritableMap(map)
        else -> throw IllegalArgumentException("Not a map: " + map.javaClass)
      }
    }
  }
}
