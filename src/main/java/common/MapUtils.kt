package common

import java.io.Serializable

/** Map helpers for route parameters. */
object MapUtils {
    /** The entries whose values can travel as route parameters (Serializable or null). */
    @JvmStatic
    fun toSerializableMap(map: Map<String, Any?>): Map<String, Serializable?> =
        map.filterValues { it == null || it is Serializable }.mapValues { it.value as Serializable? }
}
