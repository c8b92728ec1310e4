package com.alralin.nonui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import upi.UpiLauncher

/**
 * The SDK's UPI entry point (AlraLin.getUpi()): each call hands its arguments to UpiLauncher.
 */
object UpiOps {

    fun init(application: Application) {
        UpiLauncher.setApplication(application)
    }

    /**
     * Whether a UPI flow can be offered. The two strings are the request and its checksum (what
     * o.PaymentApiImpl.checkUpiAvailability hands on); the PhonePe and GPay checks need both.
     */
    fun shouldShowUpiSDK(
        upi: UPI,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<UpiAvailability>
    ) {
        UpiLauncher.launchUpi(upi, listener, base64Request, checksum)
    }

    fun payWithGPay(activity: Activity, base64Request: String, checksum: String, upiOnlyInPlayStore: List<String>?, requestCode: Int) {
        UpiLauncher.launchGpay(activity, base64Request, checksum, upiOnlyInPlayStore, requestCode)
    }

    fun payWithPhonePe(activity: Activity, base64Request: String, checksum: String, upiOnlyInPlayStore: List<String>?, requestCode: Int) {
        UpiLauncher.launchPhonePe(activity, base64Request, checksum, upiOnlyInPlayStore, requestCode)
    }

    fun getDeviceUpiApps(context: Context, listener: ResponseListener<UpiAppsResponse>) {
        UpiLauncher.fetchUpiAppsInDevice(context, listener)
    }

    fun getUpiAppsList(context: Context, base64Request: String, checksum: String, listener: ResponseListener<UpiAppsResponse>) {
        UpiLauncher.launchUpiIntent(context, base64Request, checksum, listener)
    }

    fun getUpiCollectAvailability(base64Request: String, checksum: String, listener: ResponseListener<UpiCollectAvailability>) {
        UpiLauncher.checkUpiAppsAvailable(base64Request, checksum, listener)
    }

    fun payWithVPA(activity: Activity, base64Request: String, checksum: String, vpa: String, requestCode: Int) {
        UpiLauncher.launchVpa(activity, base64Request, checksum, vpa, requestCode)
    }

    fun getVpaIntent(activity: Activity, base64Request: String, checksum: String, vpa: String, requestCode: Int): Intent =
        UpiLauncher.vpaIntent(activity, base64Request, checksum, vpa)

    fun payWithUpiApp(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {
        UpiLauncher.launchUpiApp(activity, base64Request, checksum, upiApp, requestCode)
    }

    fun payWithUpiIntentAppName(activity: Activity, base64Request: String, checksum: String, upiAppName: String, requestCode: Int) {
        UpiLauncher.launchUpiApp(activity, base64Request, checksum, upiAppName, requestCode)
    }
}
