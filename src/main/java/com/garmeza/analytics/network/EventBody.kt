package com.garmeza.analytics.network

import java.io.Serializable
import com.google.gson.annotations.SerializedName as RegionKt

/**
 * The annotation gives params the name "props", not its property name.
 */
data class EventBody(@RegionKt("eventName") val eventName: String = "",
                     @RegionKt("props") var params: Map<String, Any?> = HashMap<String, Any?>()):
    Serializable
