package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.facebook.react.bridge.Promise
import com.google.gson.Gson
import o.getDrawingOrder

/**
 * All listeners resolve their promise or emit a value on failure instead of rejecting, so callers
 * read availability from the payload.
 */
object D11PaymentManager {
    class AvailabilityListener(private val promise: Promise,
                               private val appName: String) : ResponseListener {
        override fun onEvent(response: Response) {
            when (response) {
                is Response.Error -> {
                    promise.resolve(mapOf("app" to UPIApp(appName, true, false)).toWritableMap())

                }
                is Response.Complete -> {
                    promise.resolve(mapOf("appName" to appName,
                            "isSdkFlow" to true,
                            "isAvailable" to (response.data as UpiAvailability).shouldShow).toWritableMap())
                }

            }

        }

    }


    class UpiAvailabilityListener(private val promise: Promise,
                                  private val appName: String) : ResponseListener {

        override fun onEvent(response: Response) {
            when (response) {
                // Loading is ignored, so the promise settles only on Error or Complete.
                Response.Loading -> {
                }
                is Response.Error ->{

                    // Errors report the app as unavailable and outside the SDK flow.
                    promise.resolve(mapOf("appName" to appName,
                            "isSdkFlow" to false,
                            "isAvailable" to false).toWritableMap())

                }
                is Response.Complete -> {
                    val upiApps = (response.data as UpiAppsResponse).upiApps
                    val upiApp = upiApps.firstOrNull {
                        // Exact, case-sensitive comparison of the display name.
                        it.displayName == appName

                    }

                    promise.resolve(mapOf("appName" to appName,
                            "isSdkFlow" to false,
                            "isAvailable" to (upiApp != null)).toWritableMap())
                }
            }
        }

    }

    class PackageNameListener(private val emitter: getDrawingOrder<Boolean>,
                              private val appName: String) : ResponseListener {
        override fun onEvent(response: Response) {
            when (response) {
                Response.Loading -> {
                }
                is Response.Error -> {
                    // An error emits false and then completes, the same as a miss.
                    emitter.onNext(false)
                    emitter.onComplete()

                }
                is Response.Complete -> {
                    val upiApps = (response.data as UpiAppsResponse).upiApps
                    val upiApp = upiApps.firstOrNull {
                        // A null packageName counts as no match. The comparison ignores case.
                        it.packageName?.equals(appName,true)?:false
                    }
                    emitter.onNext(upiApp != null)
                    emitter.onComplete()

                }
            }
        }

    }


    class DisplayNameListener(private val emitter: getDrawingOrder<Boolean>,
                              private val appName: String) : ResponseListener {


        override fun onEvent(response: Response) {
            when (response) {
                Response.Loading -> {
                }
                is Response.Error -> {
                    emitter.onNext(false)
                    emitter.onComplete()

                }
                is Response.Complete -> {
                    val upiApps = (response.data as UpiAppsResponse).upiApps
                    val upiApp = upiApps.firstOrNull {
                        // Matching ignores case here, unlike the exact comparison in
                        // UpiAvailabilityListener.
                        it.displayName.equals(appName,true)
                    }
                    emitter.onNext(upiApp != null)
                    emitter.onComplete()

                }
            }
        }

    }

    class UpiAppLaunchListener(private val emitter: getDrawingOrder<List<UPIApp>>,
                               private val upi: UPI,
                               private val transactionId: String,
                               private val reference: String) : ResponseListener {

        override fun onEvent(response: Response) {
            when (response) {
                is Response.Error -> {
                    // Every outcome emits a single-item list, using the deposit channel raw value
                    // when present and the UPI name otherwise.
                    emitter.onNext(listOf(UPIApp(upi.toDepositChannel()?.rawValue
                            ?: upi.name, true, false)))
                    emitter.onComplete()
                }
                is Response.Complete -> {
                    // A launch is attempted only when shouldShow is false; that entry then has the
                    // second flag false and the third taken from the launch callback.
                    if ((response.data as UpiAvailability).shouldShow) {
                        emitter.onNext(listOf(UPIApp(upi.toDepositChannel()?.rawValue
                                ?: upi.name, true, (response.data as UpiAvailability).shouldShow)))
                        emitter.onComplete()
                    } else {
                        if (upi == UPI.GPAY) {
                            // GPay is passed by a fixed package name, while other apps are passed
                            // by their enum name.
                            launchGPay("com.google.android.apps.nbu.paisa.user", transactionId, reference).InstrumentAction { isLaunched ->
                                emitter.onNext(listOf(UPIApp(upi.toDepositChannel()?.rawValue
                                        ?: upi.name, false, isLaunched)))
                                emitter.onComplete()
                            }
                        } else {
                            launchUpiPayment(upi.name, transactionId, reference).InstrumentAction { isLaunched ->
                                emitter.onNext(listOf(UPIApp(upi.toDepositChannel()?.rawValue
                                        ?: upi.name, false, isLaunched)))
                                emitter.onComplete()
                            }
                        }
                    }
                }

            }


        }

    }

    class AvailableAppsListener(private val emitter: getDrawingOrder<List<UPIApp>>,
                                private val apps: List<UPIApp>) : ResponseListener {
        override fun onEvent(response: Response) {
            when (response) {
                Response.Loading -> {
                }
                is Response.Error -> {
                    // On error an empty list is emitted, so subscribers see no apps available.
                    emitter.onNext(listOf())
                    emitter.onComplete()

                }
                is Response.Complete -> {
                    val available =
                            apps.filter { app ->
                                val upiApp = (response.data as UpiAppsResponse).upiApps.find {
                                    // Match by display name, ignoring case; apps absent from the
                                    // list returned by the SDK are dropped.
                                    it.displayName.equals(app.appName, true)
                                }

                                upiApp != null
                            }

                    // Filter keeps the caller's UPIApp objects, so this marks the entries of the
                    // input list in place.
                    available.forEach { it.available = true }

                    emitter.onNext(available)
                    emitter.onComplete()

                }
            }
        }

    }


    /**
     * Implements the function type (Int, Int, Intent?) -> Unit, so it is invoked with the request
     * code, the result code and the intent.
     */
    class PaymentResultHandler(private val callback: Promise) : (Int, Int, Intent?) -> Unit {
        override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
            when (requestCode) {

                // This handler acts only on request code 600.
                600 -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            // Success is resolved only when the "result" extra parses as JSON into
                            // a Result whose data is non-null.
                            if (data != null && data.hasExtra("result")) {
                                val result: Result? = data.getStringExtra("result")?.let {
                                    Gson().fromJson(it, Result::class.java)
                                }
                                if (result?.data != null)
                                    callback.resolve(mapOf("success" to true)
                                            .toWritableMap())

                            }
                        }
                        else -> {
                            // Any result code other than RESULT_OK, including cancel, is mapped
                            // from the intent, which may be null.
                            callback.resolve(resultFromIntent(data))
                        }
                    }
                }
            }
        }
    }

}
