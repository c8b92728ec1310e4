package common

import org.json.JSONObject

object JsonUtils {
    /** The string under key, or null when it is absent or JSON null. */
    @JvmStatic
    fun getStringOrNull(json: JSONObject, key: String): String? =
        if (json.has(key) && !json.isNull(key)) json.getString(key) else null
}
