/*
 * Carries a session key together with its services, and converts it to and from a JSON object that
 * stores the services as one comma-joined string of their values.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

internal class SessionKeyInfo(val sessionKey: String, val services: List<Service>) {
    companion object {
        private const val KEY_SESSION_KEY = "session_key"
        private const val KEY_SERVICES = "services"

        fun fromJson(json: JsonObject): SessionKeyInfo? {
            // Returns null when either field is absent; an entry that Service.from cannot map is
            // dropped, so parsing does not fail as a whole.
            return json.getStringOrNull(KEY_SESSION_KEY)?.let { sessionKey ->
                json.getStringOrNull(KEY_SERVICES)?.split(",")?.mapNotNull { Service.from(it) }?.let { services ->
                    SessionKeyInfo(sessionKey, services)
                }
            }
        }
    }

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty(KEY_SESSION_KEY, sessionKey)
            // Joined with the same comma that fromJson splits on, so a round trip keeps the order
            // of services.
            addProperty(KEY_SERVICES, services.joinToString(",") { it.value })
        }
    }
}
