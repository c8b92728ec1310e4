/*
 * Serializable analytics event holding a name and a props map, both defaulting to empty.
 */
package com.garmeza.analytics.network

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EventBody(@SerializedName("eventName") val eventName: String = "",
                     @SerializedName("props") var params: Map<String, Any?> = HashMap<String, Any?>()):
    Serializable
