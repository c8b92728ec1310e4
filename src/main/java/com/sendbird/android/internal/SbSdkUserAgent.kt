/*
 * Builds the user-agent string that describes the SDK as a query string. The chat SDK info, the
 * device platform and the OS version always come first. Extension SDK info is added only when at
 * least one is registered, and custom pairs come last.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent {
    val mainSdkInfo: SendbirdSdkInfo =
        SendbirdSdkInfo(SendbirdProduct.CHAT, SendbirdPlatform.ANDROID, SendbirdChat.sdkVersion)
    val extensionSdks: MutableMap<SendbirdProduct, SendbirdSdkInfo> = mutableMapOf()
    val deviceOsPlatform: String = "android"
    val osVersion: String = SendbirdChat.osVersion
    val customData = mutableMapOf<String, String>()

    fun toQueryParamFormat(): String {
        val queryPairs = mutableListOf<Pair<String, String>>()
        queryPairs.add("main_sdk_info" to mainSdkInfo.toString())
        queryPairs.add("device_os_platform" to deviceOsPlatform)
        queryPairs.add("os_version" to osVersion)
        // The whole key is left out when the map is empty, so no blank extension_sdk_info is sent.
        if (extensionSdks.isNotEmpty()) {
            queryPairs.add(
                "extension_sdk_info" to extensionSdks.values.joinToString(",") { it.toString() }
            )
        }
        // Custom pairs follow in map insertion order. A custom key that equals a fixed key adds a
        // second pair rather than replacing the first one.
        queryPairs.addAll(customData.toList())
        return queryPairs.joinToString("&") { "${it.first}=${it.second}" }
    }

}
