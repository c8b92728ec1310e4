/*
 * Parses a login response JSON into what the session needs: the user, session keys, connection
 * settings, app info, the last device-token deletion time and the recognized services. Every
 * property is read eagerly from the same JsonObject when the object is built.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import com.sendbird.android.user.User

/**
 * As a data class, equality and hashing use only context and json, not the derived properties.
 */
internal data class LoginInfo(val context: SendbirdContext, val json: JsonObject) {
    val user = User(context, json)
    val sessionKey: String? = json.getStringOrNull("key")
    val eKey: String? = json.getStringOrNull("ekey")
    val newKey: String? = json.getStringOrNull("new_key")
    val connectionConfig = ConnectionConfig(json)
    val appInfo = AppInfo(json)
    /**
     * Defaults to 0 when the field is absent.
     */
    val deviceTokenLastDeletedAt: Long = json.getLongOrDefault("device_token_last_deleted_at", 0L)
    val services: List<Service>

    init {
        // Entries for which Service.from returns null are dropped. A missing services array gives
        // an empty list.
        services = json.getAsStringList("services", emptyList()).mapNotNull { serviceString ->
            Service.from(serviceString)
        }
    }
}
