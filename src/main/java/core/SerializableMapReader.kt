/*
 * Reads typed values from a nullable String-to-Serializable map. It returns the caller's default
 * when the map is null, the key is absent or the stored value has the wrong type.
 */
package core

import java.io.Serializable
import java.util.HashMap

object SerializableMapReader {
    fun getBooleanValue(map: HashMap<String, Serializable>?, key: String, defaultVal: Boolean): Boolean {
        return readBoolean(map, key, defaultVal)
    }

    // Falls back to defaultVal when the key is missing or the stored value is not a String.
    fun readString(map: HashMap<String, Serializable>?, key: String, defaultVal: String = ""): String {
        return try {
            if (map != null && map.containsKey(key)) {
                map[key] as String
            } else {
                defaultVal
            }
        } catch (_: Exception) {
            defaultVal
        }
    }

    /**
     * A failed cast to Boolean is caught by the broad catch, so any non-Boolean value yields
     * defaultVal.
     */
    private fun readBoolean(map: HashMap<String, Serializable>?, key: String, defaultVal: Boolean): Boolean {
        return try {
            if (map != null && map.containsKey(key)) {
                map[key] as Boolean
            } else {
                defaultVal
            }
        } catch (_: Exception) {
            defaultVal
        }
    }
}
