/*
 * Runs one named action sent from the React Native side. The constructor fixes the optional
 * serializable payload, the action name and the module. invoke converts the payload to a native
 * map, and a when on actionType picks the branch that reads keys from it. Each branch then calls
 * into the module, the AlraLin SDK, the feature registry's init settings or the Play in-app review
 * flow. An action type with no matching branch does nothing after the conversion.
 */
package com.app.dream11.react

import android.Manifest
import android.content.Context
import android.os.Build
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.dream11.DreamApplication
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.HashMap
import com.alralin.nonui.AlraLin as AlraLinSdk
import common.AppDependencies as FeatureRegistry
import com.facebook.react.bridge.Arguments
import core.PermissionHelper as PermissionRequester
import com.google.android.play.core.review.ReviewManagerFactory as ReviewClientFactory

class ActionRunner(
    private val data: HashMap<String, Serializable?>?,
    private val actionType: String,
    private val module: D11ReactJSIModuleImpl,
) : () -> Unit {
    override fun invoke() {
        val nativeMap = Arguments.makeNativeMap(data as Map<String, Any?>?)
        when (actionType) {
            "showToast" -> {
                nativeMap?.let {
                    // Missing string keys fall back to empty strings, so showToast always receives
                    // non-null title, message and toast type.
                    val title = it.getString("title") ?: ""
                    val message = it.getString("message") ?: ""
                    val toastType = it.getString("toastType") ?: ""
                    module.showToast(title, message, toastType)
                }
            }
            "sendUsageStats" -> {
                module.appFeature.sendUsageLogStats()
            }
            "initAlraLin" -> {
                // The SDK is started only when the deposit feature reports Dpay as enabled;
                // otherwise this action has no effect.
                if (module.depositFeature.isDpayFeatureEnabled()) {
                    AlraLinSdk.init(DreamApplication.getInstance())
                }
            }
            "toggle_allow_screenshot" -> {
                module.toggleScreenShot(nativeMap.getBoolean("shouldBlockScreenShot"))
            }
            "createDpayWalletAccount" -> {
                module.createWalletAccount(nativeMap)
            }
            "rn_join_performed" -> {
                // The four values are packed into an RNJoinFeatureUpdate and posted through the
                // registry's init settings; message and source default to empty strings when
                // absent.
                val isSuccess = nativeMap.getBoolean("isSuccess")
                val message = nativeMap.getString("message") ?: ""
                val shouldHandleToast = nativeMap.getBoolean("shouldHandleToast")
                val source = nativeMap.getString("source") ?: ""

                FeatureRegistry.getInstance().getInitSettings().postFeatureUpdate(
                    RNJoinFeatureUpdate(
                        isSuccess,
                        message,
                        shouldHandleToast,
                        source
                    )
                )
            }
            "inAppReview" -> {
                // The React context is held only through a weak reference, so the review flow runs
                // only while that context is still reachable.
                val reactContextWeakReference =
                    WeakReference(module.reactContext as Context)
                // The current activity is read now, before the asynchronous review request, so the
                // completion listener uses the activity that was current when the request was
                // made.
                val activity = DreamApplication.getInstance().currentActivity
                // When the weak reference yields null, no review is requested and a "Context was
                // null" entry is pushed to the log instead.
                reactContextWeakReference.get()?.let {
                    ReviewClientFactory.create(it)?.let { reviewManager ->
                        reviewManager.requestReviewFlow()?.addOnCompleteListener { result ->
                            try {
                                module.performAppReviewAction(
                                    result, reviewManager, activity
                                )
                            } catch (e: Exception) {
                                // An exception from performAppReviewAction is caught and logged
                                // under the module's name, so it does not escape the completion
                                // listener.
                                module.appFeature.pushLogsDataHighway(
                                    "D11ReactJSIModuleImpl",
                                    "Perform app review action failed"
                                )
                            }
                        }
                    }
                } ?: module.appFeature.pushLogsDataHighway(
                    "D11ReactJSIModuleImpl", "Context was null"
                )
            }
            "downloadAppUpdate" -> {
                val userData: HashMap<String, Serializable?>? = data
                // On API 30 (R) and newer the update starts at once. On older versions
                // WRITE_EXTERNAL_STORAGE is requested first, with 203 passed as the request code.
                // DownloadPermissionCallback then starts the update on grant and reports an error
                // otherwise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    module.startAppUpdate(userData)
                } else {
                    PermissionRequester.requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        DownloadPermissionCallback(userData, module, module),
                        module.activity,
                        203
                    )
                }
            }
            "updateOnBoarding" -> {
                nativeMap?.let {
                    // The onboarding flag is set in memory and also saved. Unannounced flags are
                    // refreshed only when is_from_onboard_journey is also true.
                    val isOnBoarding = it.getBoolean("onBoardingFlag")
                    module.appFeature.setIsOnBoarding(isOnBoarding)
                    module.appFeature.saveOnBoardingFlag(isOnBoarding)
                    if (it.getBoolean("is_from_onboard_journey"))
                        module.updateUnannouncedFlags()
                }
            }
        }
    }
}
