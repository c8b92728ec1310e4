package com.instabug.bganr

/**
 * Gate of the background ANR feature (the SDK holds it as com.instabug.bganr.i): the availability
 * the features response gives the account, the feature as a whole, and the ANR switch.
 */
internal interface BgAnrFeatureGate {
    fun isAvailable(): Boolean

    fun setAvailable(available: Boolean)

    fun isEnabled(): Boolean

    fun isAnrEnabled(): Boolean
}
