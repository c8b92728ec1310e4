/*
 * Exposes attribution data and analytics calls to React Native JavaScript under the module name
 * returned by getName. The UTM getters read the application's attribution manager again on every
 * call. Each resolves its promise with one field, or with null when there are no UTM parameters.
 * Event and screen calls name their targets as strings, which getEventTracker maps to EventTracker
 * values before they reach the attribution tracker from AnalyticsProvider. Construction stores the
 * context in a shared weak reference, so each new instance replaces the one seen through the
 * companion.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.garmeza.react.bridge.D11ReactNativeAttributionModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import java.lang.ref.WeakReference
import common.AnalyticsProvider

class D11ReactNativeAttributionModuleImpl(reactApplicationContext: ReactApplicationContext) : D11ReactNativeAttributionModule(reactApplicationContext) {

    override fun getName(): String {
        return "D11AttributionModule"
    }

    companion object {
        const val name = "Dream11ReactAttributionBridge"
        const val TAG = "ATTRIBUTION "
        /**
         * Shared by all instances and set only in init. Reading it before any module is built
         * throws, and get() may return null once the context is collected.
         */
        lateinit var reactApplication: WeakReference<ReactApplicationContext>
    }

    init {
        reactApplication = WeakReference(reactApplicationContext)
        reactApplication.get()
    }

    @ReactMethod
    override fun utmSource(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmSource)
    }

    @ReactMethod
    override fun utmCampaign(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmCampaign)
    }

    @ReactMethod
    override fun utmContent(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmContent)
    }

    @ReactMethod
    override fun utmTerm(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmTerm)
    }

    @ReactMethod
    override fun utmMedium(callback: Promise) {
        callback.resolve(DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmMedium)
    }

    @ReactMethod
    override fun utmRetarget(callback: Promise) {
        // The retarget value is read from the campaign field, so this resolves the same value as
        // utmCampaign.
        callback.resolve(DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmCampaign)
    }

    @ReactMethod
    override fun utmRetargetContent(callback: Promise) {
        // Resolves the content field, which is the same value utmContent returns.
        callback.resolve(DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmContent)
    }

    @ReactMethod
    override fun trackEvent(name: String, properties: ReadableMap, tool: ReadableArray?) {
        // A null or empty tool list skips the per-tracker path and goes to the default logger
        // below, which keeps the properties' own types.
        if (tool != null && tool.size() > 0) {
            // Each non-null entry gets its own NewEvents, so one call with ["firebase",
            // "clevertap"] tracks two separate events. Null entries are skipped.
            tool.toArrayList().forEach {
                if (it != null) {
                    AnalyticsProvider.getInstance().getAnalyticsManager().getAttributionTracker().track(getEventTracker(it.toString()),
                                    NewEvents(name).apply {
                                        properties.entryIterator.forEach {
                                            // Values are turned into strings, so a JS number,
                                            // which arrives as a Double, is sent as "5.0" rather
                                            // than 5.
                                            this.addProperty(it.key, it.value.toString())
                                        }
                                    }
                    )
                }
            }
        } else {
            // No trackers given: send the event through the default logger
            AnalyticsProvider.getInstance().getAnalyticsManager().let {
                it.logEvent(name, properties.toHashMap())
            }
        }
    }

    fun getEventTracker(tracker: String?): EventTracker {
        // Matching is exact and case-sensitive. Null, "Firebase" or any unknown name falls through
        // to APPSFLYER, so a mistyped tracker name still sends to AppsFlyer.
        return when (tracker) {
            "clevertap" -> {
                EventTracker.CLEVERTAP
            }
            "firebase" -> {
                EventTracker.FIREBASE
            }
            "appsflyer" -> {
                EventTracker.APPSFLYER
            }
            "ixtelin" -> {
                EventTracker.IXTELIN
            }

            "d11Analytics" -> {
                EventTracker.IN_HOUSE
            }
            "crashlytics" -> {
                EventTracker.FIREBASE_CRASHLYTICS
            }
            else -> {
                EventTracker.APPSFLYER
            }
        }
    }

    @ReactMethod
    override fun performSetup() {
        AnalyticsProvider.getInstance().getAnalyticsManager().getAttributionTracker().setup()
    }

    @ReactMethod
    override fun performLogoutOn(services: ReadableArray) {
        AnalyticsProvider.getInstance().getAnalyticsManager().getAttributionTracker().logout()
    }

    @ReactMethod
    override fun appsFlyereferralLink(callback: Promise) {
        // A missing referral code falls back to the empty string before it is passed to screenFor.
        val referralCode = ServiceFactory.getInstance().device.get().settings.getString("referral_code", "")
        ServiceFactory.getInstance().eventServicesManager.get().screenFor(
                referralCode
        )?.fetch({
            callback.resolve(it)
        }, {
            callback.reject(it)
        })
    }


    @ReactMethod
    override fun logScreenName(screenName: String, services: ReadableArray) {
        // Unlike trackEvent there is no default path: an empty list logs nothing, and each
        // non-null name is mapped through getEventTracker.
        if (services.size() > 0) {
            services.toArrayList().forEach {
                if (it != null) {
                    AnalyticsProvider.getInstance().getAnalyticsManager().getAttributionTracker().logScreen(
                        getEventTracker(it.toString()),screenName
                    )

                }
            }
        }
    }


    @ReactMethod
    override fun getUTMParamsdictionaryValue(callback: Promise) {
        // Each key calls getUtmParams again. A missing parameter set or field is stored as a null
        // value under its key rather than left out.
        val params = WritableNativeMap()
        params.putString("utm_source", DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmSource)
        params.putString("utm_campaign", DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmCampaign)
        params.putString("utm_content", DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmContent)
        params.putString("utm_term", DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmTerm)
        params.putString("utm_medium", DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmMedium)
        callback.resolve(params)
    }

    @ReactMethod
    override fun getUTMParamsdictionaryValueForLogin(callback: Promise) {
        val utmRetargetParams = WritableNativeMap()
        utmRetargetParams.let {
            // The login dictionary takes utm_retarget from the campaign field and
            // utm_retarget_content from the content field.
            it.putString("utm_retarget", DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmCampaign)
            it.putString("utm_retarget_content", DreamApplication.getInstance().getAttributionManager().getUtmParams()?.utmContent)
            callback.resolve(it)
        }
    }

    @ReactMethod
    override fun getAppsFlyerUID(callback: Promise) {
        callback.resolve(AnalyticsProvider.getInstance().getAnalyticsManager().getAttributionTracker().appsFlyerUid())
    }

    @ReactMethod
    override fun uniqueDeviceID(callback: Promise) {
        callback.resolve(AnalyticsProvider.getInstance().getAnalyticsManager().getUniqueDeviceId())
    }
}
