package core

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The mocked chat data automator and perf builds read instead of Sendbird: one JSON object
 * ("user", "chat_list", "messages", "group_channel_info", "dm_channel_info") from the class-path
 * resource mock_sendbird.json, empty when the run gives none.
 */
object ISendbirdStore {
    @JvmStatic
    var deviceId: String? = null
        private set

    private val root: JsonObject by lazy {
        ISendbirdStore::class.java.classLoader?.getResourceAsStream("mock_sendbird.json")?.reader()?.use {
            JsonParser.parseReader(it).asJsonObject
        } ?: JsonObject()
    }

    @JvmStatic
    fun setDeviceId(id: String?) {
        deviceId = id
    }

    @JvmStatic
    fun findJsonObject(key: String): JsonObject? = root.get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    @JvmStatic
    fun getJsonObject(key: String): JsonObject = findJsonObject(key) ?: JsonObject()

    @JvmStatic
    fun getJsonArray(key: String): JsonArray = root.get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
}
