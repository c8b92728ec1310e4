package com.instabug.commons

import android.content.Context
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * A crash-module detector under the readable names its implementers use. It is also the SDK's
 * scrambled detector type (com.instabug.commons.i), so CrashLocator can list it with the SDK's own
 * detectors; the bridges below follow the order in which the SDK's CrashPlugin calls them
 * (init -> a(Context), start -> b(Context), wake -> b(), sleep -> c(), stop -> a()).
 */
interface Detector : i {
    fun onAttach(context: Context)
    fun onStart(context: Context)
    fun getConfigurations()
    fun onStop()
    fun onDetach()
    fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent)

    override fun a(context: Context) = onAttach(context)
    override fun b(context: Context) = onStart(context)
    override fun b() = getConfigurations()
    override fun c() = onStop()
    override fun a() = onDetach()
    override fun a(sdkCoreEvent: IBGSdkCoreEvent) = onSdkCoreEvent(sdkCoreEvent)
}
