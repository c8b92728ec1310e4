package com.garmeza.analytics.network

import java.io.Serializable
import o.RegionKt

/**
 * The annotation gives params the name "props", not its property name.
 */
data class EventBody(@RegionKt(`$values` = "eventName") val eventName: String = "",
                     @RegionKt(`$values` = "props") var params: Map<String, Any?> = HashMap<String, Any?>()):
    Serializable
