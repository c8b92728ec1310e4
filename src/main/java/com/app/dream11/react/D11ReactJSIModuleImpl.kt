/*
 * Exposes app services to React Native JavaScript as the module registered under NAME: feature
 * flags, experiments, key-value storage, navigation, deep links, sharing, app updates, in-app
 * review, wallet onboarding and toasts. Feature objects come from lazy initializers, so each is
 * built on first use. Navigation follows one path: FlowResolver turns a URL or pending flow into a
 * FlowState asynchronously, the result is observed on the main thread, FlowRouter.handleInternally
 * gets the first chance, and otherwise getIntentForScreen builds an Intent that the current
 * activity starts. Several entry points move work to the main or a background thread, or hand it
 * to action objects that receive this module.
 */
package com.app.dream11.react

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.app.dream11.R
import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.localeManager.D11Locale
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.model.UPCActionEvent
import com.app.dream11.utils.FlowStates
import com.clevertap.android.sdk.inbox.CTInboxActivity
import com.garmeza.feature.downloader.FileType
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import java.io.File
import java.io.Serializable
import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import common.AppDependencies
import org.greenrobot.eventbus.EventBus
import common.AppFeature
import common.AppUtils
import common.AppsFlyerData
import common.AppsFlyerHelper
import common.ApkInstaller
import common.BuildFlags
import common.ChatbotLauncher
import common.CrashReporter
import common.AppLog as DebugLogger
import common.DeepLinkingFeature
import common.DepositFeature
import common.DownloadClient
import common.EventTopic
import common.FeatureFlagMapping
import common.FileDownloadManager
import common.FlowResolver
import common.FlowRouter
import common.HomeFeature
import common.InAppReviewEvent
import common.InAppReviewResult
import o.UserLogger as JourneyLogger
import common.KeyValueStore
import common.LeagueListingFeature
import common.LocaleConfig
import common.LoginFeature
import com.facebook.react.module.annotations.ReactModule
import common.PendingAction
import common.PendingFlowManager
import common.PerformanceTracker
import common.PermissionCallback
import core.PermissionHelper
import common.PluggerConfig
import common.ReactDataFetchConfig
import common.ReactEventEmitter
import common.StorageKeys
import io.reactivex.android.schedulers.AndroidSchedulers as UiScheduler
import common.emitEvent
import common.extrasToMap
import com.app.dream11.chat.chatlist.ChatListFragment
import o.runInBackground
import common.runOnMainThread
import common.toReactValue
import common.trackAnalyticsEvent
import common.trackPaymentFlow
import common.ReactActivityCallbacks
import com.alralin.commons.wallets.Wallet

@ReactModule(name = D11ReactJSIModuleImpl.NAME)
class D11ReactJSIModuleImpl(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    /**
     * Backs getValueFromLocalStorage and setValueFromLocalStorage; the store is built on the first
     * read or write from JS, not when the module is created.
     */
    val d11Storage: KeyValueStore by lazy {
        NativeStoreImpl(
            D11Storage()
        )
    }
    /**
     * Each feature is built by its initializer object on first access; Kotlin's default lazy mode
     * is synchronized, so threads racing on first use still share one instance.
     */
    val loginFeature: LoginFeature by lazy(LoginFeatureInitializer)
    val appFeature: AppFeature by lazy(AppFeatureInitializer)
    val homeFeature: HomeFeature by lazy(HomeFeatureInitializer)
    val depositFeature: DepositFeature by lazy(DepositFeatureInitializer)
    val deepLinkingFeature: DeepLinkingFeature by lazy(DeepLinkingFeatureInitializer)
    private val featureFlagMapping = FeatureFlagMapping
    val leagueListingFeature: LeagueListingFeature by lazy(LeagueListingFeatureInitializer)

    override fun getName() = NAME

    /** The React context and current activity for ActionRunner (the base class keeps both protected). */
    internal val reactContext: ReactApplicationContext get() = reactApplicationContext
    internal val activity: Activity? get() = currentActivity

    /**
     * Installs the native JSI bindings once the JS runtime is available.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installJSIModule(): Boolean {
        // Must run only after the bridge has a JS context holder, because the !! turns a null
        // holder into a NullPointerException rather than a false result.
        val javaScriptContextHolder = reactApplicationContext.javaScriptContextHolder!!
        // get() returns the raw pointer to the JS runtime; 0 means no runtime exists yet, so
        // nothing is installed and JS receives false.
        return if (libraryLoaded && javaScriptContextHolder.get() != 0L) {
            nativeInstall(javaScriptContextHolder.get())
            true
        } else {
            false
        }
    }

    /**
     * The type string picks the typed flag getter, and defaultValue's runtime class must match it.
     * A mismatch, such as type "boolean" with the String "true", makes the cast throw
     * ClassCastException, and the catch returns "true" unchanged. For "number" the choice depends
     * on the boxed class: Int, Long and Double each have their own getter, while any other Number
     * skips the lookup and is returned as given.
     */
    @Suppress("UNCHECKED_CAST")
    fun getFeatureFlag(
        name: String,
        type: String,
        defaultValue: Any
    ): Any? {
        // This lookup sits outside the try, so a failure to obtain the service reaches the caller
        // instead of falling back to defaultValue.
        val appService = ServiceFactory.getInstance().appService.get()
        return try {
            when (type) {
                "boolean" -> appService.getBooleanFlag(
                    name,
                    defaultValue as Boolean
                )
                "number" -> {
                    when (defaultValue) {
                        is Int -> appService.getIntFlag(name, defaultValue)
                        is Long -> appService.getLongFlag(name, defaultValue)
                        is Double -> appService.getDoubleFlag(name, defaultValue)
                        else -> defaultValue
                    }
                }
                "string" -> appService.getStringFlag(name, defaultValue as String)
                "object" -> appService.getObjectFlag(
                    name,
                    HashMap::class.java,
                    defaultValue as HashMap<*, *>
                )
                else -> defaultValue
            }
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getAppVersionName(): String {
        return AppDependencies.getInstance().getInitSettings().getVersionName()
    }

    fun isFeatureSwitchEnabled(): Any =
        FeatureFlagMapping.getFeatureSwitches()

    /**
     * Runs on the main thread. A pending flow is resolved and opened through openNext; otherwise
     * the pending state is cleared. In both cases ExitReactNative is sent to JS one second later.
     */
    fun handleBackPress() = runOnMainThread {
        if (PendingFlowManager.hasPendingFlow()) {
            openNext(FlowResolver())
        } else {
            PendingFlowManager.clearPendingFlow()
        }
        // Tells React Native to exit once the back navigation has been handled
        @Suppress("MagicNumber")
        val executor = Executors.newSingleThreadScheduledExecutor()
        // shutdown() right after schedule() still lets the delayed task run, because a scheduled
        // executor keeps delayed tasks after shutdown by default; the thread then ends once the
        // event has been emitted.
        executor.schedule(Runnable {
            reactApplicationContext.emitEvent(
                "ExitReactNative",
                ReactEventEmitter.Payload.Data(WritableNativeMap()),
                false
            )
        }, 1, TimeUnit.SECONDS).also { executor.shutdown() }
    }

    fun onTeamSwitchedSuccessfully() {
        (AppDependencies.getInstance().getInitSettings().postFeatureUpdate(FeatureUpdate(EventType.TEAM_SWITCH_SUCCESSFUL)))
    }

    /**
     * The checks run in a fixed order: language keys first (handleAppLanguage returns non-null
     * only for those), then the DSPrefs timestamp key, then a lookup by type. The return type is
     * not fixed. "boolean" gives a Boolean, but the default String if reading throws. "number"
     * gives an Int, a Long rendered as a String, or the default String. Unknown types return
     * defaultValue.
     */
    fun getValueFromLocalStorage(
        key: String,
        type: String,
        defaultValue: String
    ): Any? {
        val localStorageOverriddenValue = handleAppLanguage(key, defaultValue)
        if (localStorageOverriddenValue != null) {
            return localStorageOverriddenValue
        } else if (key == "plugFeatureFlagLastFetchedTimeStamp") {
            return handelDSPrefsStorage()
        }
        when (type) {
            "string" -> {
                return try {
                    // The game list is always built from the game config service, whether or not
                    // the key exists in storage.
                    if (key == "game_config_new") {
                        return generateGames()
                    } else if (d11Storage.contains(key)) {
                        // When the selected-game key exists, JS receives the selected game's name
                        // from the config service instead of the stored string.
                        if (key == StorageKeys.getSelectedGameKey()) {
                            fetchGameName()
                        } else {
                            d11Storage.getString(key)
                        }
                    } else {
                        defaultValue
                    }
                } catch (e: Exception) {
                    defaultValue
                }
            }
            "boolean" -> {
                return try {
                    if (d11Storage.contains(key))
                        d11Storage.getBoolean(key)
                    else
                        defaultValue.toBoolean()
                } catch (e: Exception) {
                    defaultValue
                }
            }
            "number" -> {
                // If the Int read or the default's toInt() throws, the value is read again as a
                // Long and returned as its decimal String; setValueFromLocalStorage stores numbers
                // above Int.MAX_VALUE as Long. For example, a missing key with default "abc" fails
                // at toInt(), then tries getLong, and returns "abc" only if that also throws.
                return try {
                    if (d11Storage.contains(key)) {
                        d11Storage.getInt(key)
                    } else {
                        defaultValue.toInt()
                    }
                } catch (e: Exception) {
                    try {
                        d11Storage.getLong(key).toString()
                    } catch (e: Exception) {
                        defaultValue
                    }
                }
            }
            else -> {}
        }
        return defaultValue
    }

    /**
     * "blob" ignores variableKey and returns every variable of the experiment as one JSON object
     * string. The typed cases return the client's values directly. Any other type fetches the
     * single variable and converts it with toReactValue.
     */
    fun getExperimentValue(
        variableKey: String,
        experimentIdentifier: String,
        type: String
    ): Any? {
        val experimentServices =
            ServiceFactory.getInstance().experimentServices.get().getExperimentClient()
        return when (type) {
            "string" -> experimentServices.getStringVariable(
                experimentIdentifier,
                variableKey
            )
            "number" -> experimentServices.getNumberVariable(
                experimentIdentifier,
                variableKey
            )
            "boolean" -> experimentServices.getBooleanVariable(
                experimentIdentifier,
                variableKey
            )
            "blob" -> JSONObject(
                experimentServices.getVariables(
                    experimentIdentifier
                )
            ).toString()
            else -> toReactValue(
                experimentServices.getVariable(experimentIdentifier, variableKey)
            )
        }
    }

    fun sendPerformanceData(tag: String, time: String, shouldSendEventOnProd: java.lang.Boolean) {
        PerformanceTracker.track(
            tag,
            time
        )
    }

    /**
     * Tracks the event on a background thread. The unchecked cast only changes the static type of
     * the same map, since generic types are erased at runtime and no conversion takes place.
     */
    @Suppress("UNCHECKED_CAST")
    fun sendEvent(name: String, properties: HashMap<String, Serializable>) = runInBackground {
        appFeature.trackAnalyticsEvent(
            name,
            properties as Map<String, Any?>
        )
    }

    /**
     * The props are logged before StartFlowAction runs on the main thread with this module; a null
     * map stays null.
     */
    fun startFlow(name: String, map: HashMap<String, Serializable>?) {
        JourneyLogger.log("JSI::startFlow::$name::props::${map?.toString()}")
        @Suppress("UNCHECKED_CAST")
        runOnMainThread(StartFlowAction(map as HashMap<String, Serializable?>?, name, this))
    }

    fun getEdgeMlConfigValues(): HashMap<String, String> {
        val param = HashMap<String, String>()
        param["neClientId"] = "YOUR_CLIENT_ID"
        param["neClientSecret"] = "YOUR_CLIENT_SECRET"
        return param
    }

    /**
     * The activity is read when the block runs on the main thread, so nothing launches if no
     * activity is current then. The title argument is not passed to the launcher.
     */
    fun openChatbotSdk(
        hpAttributes: HashMap<String, Serializable>?,
        customData: HashMap<String, String>?,
        title: String,
        launchMessage: String
    ) {
        runOnMainThread {
            currentActivity?.let {
                ChatbotLauncher.launch(
                    it,
                    launchMessage,
                    hpAttributes,
                    customData
                )
            }
        }
    }

    /**
     * The answer goes to JS as an "appsFlyerListener" event, not as a return value. On success the
     * payload's appsFlyerUri is read from AppsFlyerData, not from the emitted item. On error an
     * empty payload is emitted, so the JS listener hears back in both cases. No observeOn is
     * applied, so the callbacks run on whichever thread the source emits on.
     */
    fun getAppsFlyerUri() {
        val screen = AppsFlyerHelper.fetchDeepLinkData(reactApplicationContext)
        screen.subscribe({ data ->
            val map = WritableNativeMap()
            map.putString("appsFlyerUri", AppsFlyerData.getDeepLinkUri())
            reactApplicationContext.emitEvent(
                "appsFlyerListener",
                ReactEventEmitter.Payload.Data(map),
                false
            )
        }, {
                reactApplicationContext.emitEvent(
                    "appsFlyerListener",
                    ReactEventEmitter.Payload.Data(),
                    false
                )
            })
    }

    fun getCTUri() =
        ServiceFactory.getInstance().eventServicesManager.get().getCleverTapUri()

    /**
     * On a background thread, the three settings are stored first and applyAutomationFlags runs
     * only after all of them are set.
     */
    fun setAutomationFlagsOnNative(
        device: String,
        getLatestFlagValues: java.lang.Boolean,
        getMockDRSExperiments: java.lang.Boolean
    ) = runInBackground {
        deepLinkingFeature.run {
            setDeviceId(device)
            setLatestFlagValuesEnabled(getLatestFlagValues.booleanValue())
            setMockDrsExperimentsEnabled(getMockDRSExperiments.booleanValue())
            applyAutomationFlags()
        }
    }

    fun setMatchCentreLoaded(experimentNames: ArrayList<String>) = runOnMainThread(SetMatchCentreLoadedAction(experimentNames))

    fun setDeviceIdForAutomation(device: String) {
        deepLinkingFeature.setDeviceId(device)
    }

    /**
     * Only "EXT_OUTSIDEAPP" leaves the app, handing the URL to any ACTION_VIEW handler. Every
     * other case, including a null map or a missing type, goes to startDeeplinkFlow, which does
     * nothing when params or url is null.
     */
    internal fun redirectToDeepLink(
        params: ReadableMap?
    ) {
        when (params?.getString("type")) {
            "EXT_OUTSIDEAPP" -> {
                val url = params.getString("url")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                reactApplicationContext.currentActivity?.startActivity(
                    intent
                )
            }
            else -> {
                startDeeplinkFlow(params)
            }
        }
    }

    /**
     * URI.create throws IllegalArgumentException on a malformed URL, and it reaches the caller.
     * The slug is looked up from the game id found in the URI, so both values come from the same
     * game.
     */
    fun fetchSlugAndGameIdFromUri(url: String): HashMap<String, Serializable> {
        val uri = URI.create(url)
        val params = HashMap<String, Serializable>()
        val gameId: String = deepLinkingFeature.getGameIdFromUri(uri)
        val slug: String = deepLinkingFeature.getSlugForGameId(gameId)
        params["gameId"] = gameId
        params["slug"] = slug
        return params
    }

    /**
     * The returned value is also written to LocaleConfig, so native locale handling matches what
     * JS receives; it may be null.
     */
    fun fetchAndUpdateLocalisationEnabled(): Boolean? =
        appFeature.isLocalisationEnabled()
            .also {
                LocaleConfig.getInstance().setLocalisationEnabled(it)
            }

    fun updateFirebaseAppInstanceId() {
        loginFeature.updateFirebaseAppInstanceId()
    }

    fun pushCTProfile() {
        loginFeature.pushCTProfile()
    }

    /**
     * Every JS parameter, including "type", "url" and "clearTask", is copied into the resolved
     * FlowState's extras before the checks below. This means the "genericRedirectionUrl" and
     * "tourID" values can come straight from params. The subscriber runs on the main thread
     * because navigation starts activities.
     */
    private fun startDeeplinkFlow(
        params: ReadableMap?
    ) {
        params?.getString("url")?.let {
            FlowResolver()
                .resolveUrl(it)
                .observeOn(UiScheduler.mainThread())
                .subscribe { flowState ->
                    if (flowState != null) {
                        for (entry in params.entryIterator) {
                            val key = entry.key
                            flowState.putExtra(key, entry.value as Serializable)
                        }
                        if (params.hasKey("clearTask") && params.getBoolean(
                                "clearTask"
                            )
                        ) {
                            flowState.clearTask()
                        }
                        // A tour URL marked for generic redirection waits for a match lookup
                        // before routing. If redirection is disabled,
                        // checkForGenericUrlRedirection does nothing and no screen opens.
                        if (flowState.containsKey("tourID") && flowState.getBoolean(
                                "genericRedirectionUrl"
                            )
                        ) {
                            checkForGenericUrlRedirection(flowState)
                        } else {
                            // The router may handle the flow inside the current activity; only
                            // when it returns false is a new activity started from
                            // getIntentForScreen.
                            if (!FlowRouter.handleInternally(
                                    flowState,
                                    currentActivity
                                )
                            )
                                reactApplicationContext.currentActivity?.startActivity(
                                    getIntentForScreen(flowState)
                                )
                        }
                    }
                }
        }
    }

    /**
     * The application's tracked activity can be a non-React screen such as the inbox, which the
     * React context's activity would not show. The inbox is finished only if the React side still
     * has an activity that is not finishing.
     */
    fun dismissCleverTapAppInbox() {
        val appContext = reactApplicationContext.applicationContext
        var currentActivity: Activity? = null
        if (appContext is DreamApplication) {
            currentActivity = appContext.currentActivity
        }
        if (currentActivity is CTInboxActivity) {
            val rActivity = reactApplicationContext.currentActivity
            if (rActivity != null && !rActivity.isFinishing) {
                currentActivity.finish()
            }
        }
    }

    private fun checkForGenericUrlRedirection(flowState: FlowState) {
        if (enableGenericUrlRedirection()) {
            val tourId = getTourId(flowState)
            fetchMatchInfo(tourId, flowState)
        }
    }

    private fun enableGenericUrlRedirection(): Boolean {
        return AppDependencies.getInstance().getMatchInfoRepository().isGenericUrlRedirectionEnabled()
    }

    /**
     * A missing tourID gives -1, which is still passed on to fetchMatchInfo.
     */
    private fun getTourId(flowState: FlowState): Int {
        return flowState.getInt("tourID", -1)
    }

    /**
     * The result goes to onSuccessMatchInfo. No observeOn is applied, so routing runs on whatever
     * thread the repository emits on.
     */
    private fun fetchMatchInfo(
        tourId: Int,
        flowState: FlowState
    ) {
        val screen =
            AppDependencies.getInstance().getMatchInfoRepository().fetchMatchInfo(tourId)
        screen.subscribe {
            onSuccessMatchInfo(it, flowState)
        }
    }

    /**
     * Only the first tour is used. Its next active match id becomes the "roundID" extra, and the
     * flow is then routed the same way as in startDeeplinkFlow. With no tours, or no next active
     * match, nothing opens.
     */
    private fun onSuccessMatchInfo(
        it: FetchMatchInfoFromTourIdQuery.Data,
        flowState: FlowState
    ) {
        if (it.tours.size > 0) {
            if (it.tours[0]?.nextActiveMatchDetails != null) {
                val roundId = it.tours.getOrNull(0)?.nextActiveMatchDetails?.id
                flowState.putExtra("roundID", roundId)
                if (!FlowRouter.handleInternally(
                        flowState,
                        currentActivity
                    )
                ) {
                    reactApplicationContext.currentActivity?.startActivity(
                        getIntentForScreen(flowState)
                    )
                }
            }
        }
    }

    /**
     * Only SHARE_EXTERNAL returns an Intent: the share chooser. Every other action, including
     * unknown ones, does its work here (opening a screen, finishing the activity, posting an
     * EventBus event) and returns null.
     */
    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    internal fun checkAngGetExternalIntent(
        action: String,
        params: ReadableMap?
    ): Intent? {
        var intent: Intent? = null
        when (action) {
            "ALNEREN" -> {
                ServiceFactory.getInstance().platformService.get().openAlneRen()
            }
            "ALNEREN_SHOP" -> {
                val flowState = AppUtils.createWebViewFlowState(
                    getAlnerenShopUrl(),
                    homeFeature.getAlnerenShopTitle(),
                    true
                )
                reactApplicationContext.currentActivity?.startActivity(
                    getIntentForScreen(flowState)
                )
            }
            "SHARE_EXTERNAL" -> {
                val msg = params?.getString("msg")
                val resourcePath = params?.getString("resourcePath")
                // A missing message becomes an empty string, so the chooser and the EXTRA_TEXT are
                // never null.
                intent = share(msg.orEmpty(), resourcePath)
            }
            "DISMISS_FLOW" -> {
                currentActivity?.finish()
            }
            "UPC_SUCCESS_BS" -> {
                EventBus.getDefault().post(
                    UPCActionEvent(
                        action
                    )
                )
                return null
            }
        }
        return intent
    }

    /**
     * Appends userId and advertiser_id after any query already on the base URL. For example, a
     * base with query "x=1" and fragment "f", user 42 and advertiser id "a", gives query
     * "x=1&userId=42&advertiser_id=a" with the fragment kept. The five-argument URI constructor
     * quotes characters that are illegal in each part. Any failure, such as a malformed base,
     * returns the base URL unchanged.
     */
    fun getAlnerenShopUrl(): String {
        try {
            val fcShopUrl = URI(homeFeature.getAlnerenShopBaseUrl())
            val userId = appFeature.getUserId()
            val advertisingId = appFeature.getDeviceInfo().getAdvertisingId()
            var query = "userId=$userId&advertiser_id=$advertisingId"
            val scheme = fcShopUrl.scheme
            val authority = fcShopUrl.authority
            val path = fcShopUrl.path
            if (fcShopUrl.query != null) {
                query = fcShopUrl.query + "&" + query
            }
            val fragment = fcShopUrl.fragment
            val updatedUri = URI(scheme, authority, path, query, fragment).toString()
            return updatedUri
        } catch (e: Exception) {
            e.printStackTrace()
            return homeFeature.getAlnerenShopBaseUrl()
        }
    }

    companion object {
        /**
         * Stays false unless the native library loads, and installJSIModule checks it before
         * calling nativeInstall.
         */
        private var libraryLoaded = false

        /**
         * Runs once, when the class is first initialized, so the library load is attempted only a
         * single time per process.
         */
        init {
            try {
                @Suppress("MagicNumber")
                System.loadLibrary("d11androidcpp")
                libraryLoaded = true
            } catch (e: Throwable) {
                // A missing library fails with UnsatisfiedLinkError (an Error, not an Exception);
                // the module then works without its JSI install.
            }
        }

        const val NAME = "D11JSIModule"

        /**
         * JS action types matched by sendScrollEvent; performAction passes every action type to
         * it.
         */
        const val SCROLL_START = "scrollStart"
        const val SCROLL_END = "scrollEnd"
        const val SCROLL_UP = "scrollUp"
        const val SCROLL_DOWN = "scrollDown"
    }

    /**
     * Returns silently if there is no activity or no appUrl. A non-String appUrl makes the cast
     * throw ClassCastException. Both install paths save the download as "AppUpdate.apk"; the
     * download-manager path also sets a localized title and marks the file for installation.
     */
    internal fun startAppUpdate(params: HashMap<String, Serializable?>?) {
        val activity = currentActivity ?: return
        val appUrl = params?.get("appUrl") as String? ?: return
        if (AppUtils.useDirectApkInstall) {
            ApkInstaller.downloadAndInstall(
                activity,
                "AppUpdate.apk",
                appUrl
            )
        } else {
            val title = reactApplicationContext.getString(R.string.app_update)
            FileDownloadManager.download(
                DownloadClient.getInstance(
                    activity
                ),
                appUrl,
                "APK",
                "AppUpdate.apk",
                FileType.INSTALL,
                title
            )
        }
    }

    /**
     * Sends the localized failure text to JS on the "downloadAppUpdate" topic as a "message"
     * entry.
     */
    internal fun appUpdateError() {
        val params = ReactEventEmitter.Payload.Data()
        params.map.putString("message", reactApplicationContext.getString(R.string.cannot_download_apk))
        ReactEventEmitter.emit(
            EventTopic("downloadAppUpdate"),
            params
        )
    }

    /**
     * From API 30 the callback runs at once with no prompt. Below that, WRITE_EXTERNAL_STORAGE is
     * requested, and TriggerCallback chooses between function(params) and onDenied from the
     * result.
     */
    private fun requestWriteToExternal(params: HashMap<String, Serializable>, function: (HashMap<String, Serializable>) -> Unit, onDenied: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            function(params)
        } else {
            PermissionHelper.requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                TriggerCallback(function, params, onDenied),
                currentActivity,
                203
            )
        }
    }

    private fun share(message: String, resourcePath: String?): Intent? {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND

        if (!resourcePath.isNullOrBlank()) {
            val imagePath = File(reactApplicationContext.cacheDir, File(resourcePath.replace("file:///", "")).name)
            val contentUri = FileProvider.getUriForFile(reactApplicationContext, "${reactApplicationContext.packageName}.provider", imagePath)
            sendIntent.type = "image/*"
            sendIntent.setDataAndType(contentUri, reactApplicationContext.contentResolver.getType(contentUri))
            sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            sendIntent.putExtra(Intent.EXTRA_TITLE, message)
        } else {
            sendIntent.type = "text/*"
        }
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        // The read grant lets the receiving app open the content URI. The chooser uses the message
        // as its title.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        @Suppress("MagicNumber")
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Intent.createChooser(sendIntent, message)
    }

    /**
     * Builds a JSON array string with one object per configured game. "slug" and "wlsSlug" both
     * hold wlsSlug, "imgUrl" is always empty, and both icon fields hold the same image.
     * "isSelected" is true where the wlsSlug equals the selected game's.
     */
    private fun generateGames(): String {
        val pair = ServiceFactory.getInstance().gameConfigService.get()
        val gameConfigList = pair.getGames()
        val defaultGame = pair.getSelectedGame()
        val result = ArrayList<JSONObject>()
        gameConfigList.forEach { gameConfig ->
            val item = JSONObject()
            item.put("id", gameConfig.wlsId)
            item.put("slug", gameConfig.wlsSlug)
            item.put("wlsSlug", gameConfig.wlsSlug)
            item.put("imgUrl", "")
            item.put("gameName", gameConfig.gameName)
            item.put("displayName", gameConfig.displayName)
            item.put("iconUrl", gameConfig.iconImage)
            item.put("selectedIconUrl", gameConfig.iconImage)
            item.put("isSelected", gameConfig.wlsSlug == defaultGame.wlsSlug)
            item.put("isDreamTeamEnabled", gameConfig.isDreamTeamEnabled)
            result.add(item)
        }
        return result.toString()
    }

    private fun fetchGameName(): String {
        return ServiceFactory.getInstance().gameConfigService.get().getSelectedGame().gameName
    }

    /**
     * Returns "0" when the config has never been fetched, because 0 is the default for the missing
     * long.
     */
    private fun handelDSPrefsStorage(): String {
        val sharedPref: SharedPreferences = DreamApplication.getInstance().getSharedPreferences("DSPrefs", Context.MODE_PRIVATE)
        return sharedPref.getLong("config_fetched_timestamp", 0).toString()
    }

    /**
     * Returns null for any key it does not own, so getValueFromLocalStorage moves on to its normal
     * lookup. "lang_changed" returns a Boolean whatever the default is. For the two language keys
     * the default is mapped to a locale first; if resolution ends at UNKNOWN, the raw default
     * string is returned.
     */
    private fun handleAppLanguage(key: String, defaultValue: String): Any? {
        val config = LocaleConfig.getInstance()
        return when (key) {
            "app_language" -> {
                val finalAppLang = config.resolveAppLanguage(getD11Locale(defaultValue))
                if (finalAppLang != D11Locale.UNKNOWN) {
                    finalAppLang.langKey
                } else {
                    defaultValue
                }
            }
            "lang_changed" -> config.isLanguageChanged()
            "user_language" -> {
                val finalAppLang = config.resolveUserLanguage(getD11Locale(defaultValue))
                if (finalAppLang != D11Locale.UNKNOWN) {
                    finalAppLang.langKey
                } else {
                    defaultValue
                }
            }
            else -> null
        }
    }

    /**
     * Only four locale keys are recognized; any other string, including an empty one, maps to
     * UNKNOWN.
     */
    private fun getD11Locale(
        key: String
    ): D11Locale {
        return when (key) {
            D11Locale.ENGLISH.langKey -> D11Locale.ENGLISH
            D11Locale.HINDI.langKey -> D11Locale.HINDI
            D11Locale.MARATHI.langKey -> D11Locale.MARATHI
            D11Locale.KANNADA.langKey -> D11Locale.KANNADA
            else -> D11Locale.UNKNOWN
        }
    }

    /**
     * The pending flow is cleared only inside the subscriber, after the resolved flow has been
     * routed. If nothing is emitted, it stays pending.
     */
    private fun openNext(flowResolver: FlowResolver) {
        val screen = flowResolver.resolvePendingFlow().observeOn(UiScheduler.mainThread())
        screen.subscribe { flowState: FlowState ->
            if (!FlowRouter.handleInternally(
                    flowState,
                    currentActivity
                )
            )
                reactApplicationContext.currentActivity?.startActivity(
                    getIntentForScreen(flowState)
                )
            PendingFlowManager.clearPendingFlow()
         }
    }

    /**
     * A flow whose parent activity's simple name is "HomeActivity" is redirected to RN_HOME's
     * activity while RN bottom tabs are on. Its extras are then merged into the router's extras
     * and nested in a bundle under ReactRoute.BottomTabs.name. All other flows carry the FlowState
     * itself as "Flow_State", plus their extras as separate intent extras.
     */
    internal fun getIntentForScreen(
        flowState: FlowState
    ): Intent {
        DebugLogger.log("Get Intent called for Flow state $flowState")
        JourneyLogger.log("Get Intent called for Flow state $flowState")
        var intent = Intent(reactApplicationContext, flowState.flowState.parentActivity)
        if ("HomeActivity" == flowState.flowState.parentActivity.simpleName && appFeature.isRNBottomTabsEnabled()) {
            val tempFlowState = FlowState(FlowStates.RN_HOME)
            intent = Intent(reactApplicationContext, tempFlowState.flowState.parentActivity)
            val extras = FlowRouter.createExtras()
            extras.putAll(extrasToMap(flowState.extras))
            intent.putExtras(bundleOf(Pair(ReactRoute.BottomTabs.name, extras)))
        } else {
            intent.putExtra("Flow_State", flowState as Serializable)
            AppUtils.putExtrasInIntent(flowState.extras, intent)
        }
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK, so both
        // are added whenever the flow asks to clear the task.
        if (flowState.isTaskToBeCleared) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    fun playStoreAppUpdate() {
    }

    /**
     * The update can only be started from ReactHomeActivity; with any other activity, or none, the
     * call does nothing.
     */
    fun playStoreAppUpdateSideDrawer(type: String) {
        val currentActivity = reactApplicationContext.currentActivity
        if (currentActivity is ReactHomeActivity)
            currentActivity.startPlayStoreUpdate(type)
    }

    /**
     * On the main thread, the map is first sent to JS as an event named by key, and then the
     * native handling for the same key runs. The simple name of a named class is never null, so
     * the !! cannot fail here.
     */
    fun triggerFromNative(key: String, map: HashMap<String, Serializable>) {
        val chatListTag = ChatListFragment::class.simpleName
        runOnMainThread {
            JourneyLogger.log("$chatListTag::$key", map.toString())
            reactApplicationContext.emitEvent(
                key,
                ReactEventEmitter.Payload.Data(Arguments.makeNativeMap(map as Map<String, Any>)),
                false
            )
            // The native side of the key (home screen, chat list and chat focus).
            TriggerFromNativeAction(key, this, map, chatListTag!!)()
        }
    }

    fun isAutomatorBuild(): Boolean? {
        return BuildFlags.isAutomatorBuild
    }

    fun isPerfBuild(): Boolean? {
        return BuildFlags.isPerfBuild
    }

    /**
     * A null refresh interval is sent as 0.0.
     */
    fun updateUserSegmentAndSetUtmParams(utmValues: String?, refreshInterval: Number?) {
        AppUtils.updateUserSegment(utmValues, refreshInterval?.toDouble() ?: 0.0)
    }

    fun shouldFetchDataOnReact(): Boolean? {
        return ReactDataFetchConfig.shouldFetchDataOnReact()
    }

    /**
     * Every actionType is offered to sendScrollEvent, which ignores anything that is not a scroll
     * constant. ActionRunner then receives every type, including the scroll ones.
     */
    fun performAction(
        actionType: String,
        map: HashMap<String, Serializable>?
    ) {
        runOnMainThread {
            sendScrollEvent(actionType)
        }
        @Suppress("UNCHECKED_CAST")
        runOnMainThread(ActionRunner(map as HashMap<String, Serializable?>?, actionType, this))
    }

    /**
     * The same error text goes both to the logs pipeline and to the crash reporter as a Throwable,
     * off the main thread.
     */
    fun sendCrashLogs(error: String) {
        runInBackground {
            appFeature.pushLogsDataHighway("REACT_NATIVE_CRASH", error)
            CrashReporter.logException("REACT_NATIVE_CRASH", Throwable(error))
        }
    }

    /**
     * Unknown types are ignored. For "number", a non-numeric value throws NumberFormatException to
     * the caller. Values above Int.MAX_VALUE are stored as Long; for example "3000000000" becomes
     * putLong. A value below Int.MIN_VALUE passes the check, so toInt() throws
     * NumberFormatException.
     */
    fun setValueFromLocalStorage(key: String, type: String, value: String) {
        when (type) {
            "boolean" -> d11Storage.putBoolean(key, value.toBoolean())
            "string" -> d11Storage.putString(key, value)
            "number" -> {
                // Values beyond the Int range are stored as Long
                if (value.toLong() > Int.MAX_VALUE) {
                    d11Storage.putLong(key, value.toLong())
                } else {
                    d11Storage.putInt(key, value.toInt())
                }
            }
        }
    }

    /**
     * On success the review flow is launched and the launch task's outcome is tracked; with no
     * activity nothing happens. A failed request is tracked as false and opens the store listing
     * only when the error is a ReviewException. Other failures are dropped.
     */
    internal fun performAppReviewAction(it: Task<ReviewInfo>, manager: ReviewManager, currentActivity: Activity?) {
        if (it.isSuccessful) {
            val reviewInfo = it.result
            if (currentActivity != null) {
                val launchTask = manager.launchReviewFlow(currentActivity, reviewInfo)
                launchTask.addOnCompleteListener { reviewTask ->
                    appFeature.trackEvent(
                        InAppReviewEvent(
                            InAppReviewResult(
                                reviewTask.isSuccessful
                            )
                        )
                    )
                }
            }
        } else {
            val errorInApplyingReview = it.exception
            if (errorInApplyingReview is ReviewException) {
                appFeature.trackEvent(InAppReviewEvent(InAppReviewResult(false)))
                if (currentActivity != null) {
                    AppUtils.openPlayStoreListing(currentActivity)
                }
            }
        }
    }

    /**
     * The activity comes from the bridge's stored context reference, not this module's.
     * Screenshots are blocked with FLAG_SECURE only when requested and the build is not an
     * automator build; every other case clears the flag.
     */
    internal fun toggleScreenShot(isBlocked: Boolean) {
        val reactContext = Dream11ReactBridge.getReactContextReference().get() as ReactApplicationContext?
        reactContext?.currentActivity?.let {
            if(isBlocked && !BuildFlags.isAutomatorBuild) {
                it.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Missing strings become empty. isJITEnabled decides the mode: with it true, the winnings
     * amount is passed and the source is "DP_JIT"; otherwise the amount is null and the source is
     * "DP_Withdrawal". The result callback is registered before the wallet screen launches, so the
     * result has a handler waiting when it arrives.
     */
    internal fun createWalletAccount(params: ReadableMap?) {
        val reactContext = Dream11ReactBridge.getReactContextReference().get() as ReactApplicationContext?
        reactContext?.currentActivity?.let { activity ->
            params?.let {
                val checkSum = it.getString("checkSum") ?: ""
                val base64 = it.getString("base64") ?: ""
                val firstName = it.getString("firstName") ?: ""
                val lastName = it.getString("lastName") ?: ""
                val dob = it.getString("dob") ?: ""
                val pan = it.getString("pan") ?: ""
                val createOnly = it.getBoolean("isJITEnabled")
                val amount = if (createOnly) it.getDouble("winnings") else null
                val source = if (createOnly) "DP_JIT" else "DP_Withdrawal"
                trackPaymentFlow(appFeature, source, "withdraw")
                // The onboarding's result (request 9898) goes back to JS as "withdraw_to_wallet".
                ReactActivityCallbacks.setResultCallback(WalletAccountResultHandler(Wallet.ALRALIN.name, this))
                D11PaymentManager.withdrawToDreamXWallet(activity, base64, checkSum, firstName, lastName, dob, pan, createOnly, amount)
                PendingFlowManager.setPendingAction(PendingAction { appFeature.getNotificationAccelEnabled(source) })
            }
        }
    }

    internal fun updateUnannouncedFlags() {
        if (appFeature.hasUnannouncedFlags()) {
            appFeature.refreshUnannouncedFlags()
        }
    }

    /**
     * Maps each scroll constant to its feature-update event; any other type gives null, and
     * nothing is posted.
     */
    private fun sendScrollEvent(type: String?) {
        when (type) {
            SCROLL_UP -> EventType.SCROLLVIEW_SCROLLED_UP
            SCROLL_DOWN -> EventType.SCROLLVIEW_SCROLLED_DOWN
            SCROLL_END -> EventType.SCROLLVIEW_SCROLL_ENDED
            SCROLL_START -> EventType.SCROLLVIEW_SCROLL_STARTED
            else -> null
        }?.let {
            AppDependencies.getInstance().getInitSettings().postFeatureUpdate(FeatureUpdate(it))
        }
    }

    /**
     * The toast is anchored to the first child of the activity's content view. With no activity or
     * an empty content view, nothing is shown. "warning" shows a warning toast; any other variant,
     * null included, shows a regular toast with isSuccess true only for "success".
     */
    internal fun showToast(message: String?, duration: String?, variant: String?) {
        (reactApplicationContext.currentActivity)?.let { fragmentActivity ->
            (fragmentActivity.findViewById(android.R.id.content) as ViewGroup?)?.getChildAt(0)?.let { view ->
                if (variant == "warning") {
                    AppUtils.showWarningToast(fragmentActivity, view, message, duration)
                } else {
                    val isSuccess = variant == "success"
                    AppUtils.showToast(fragmentActivity, view, message, duration, isSuccess)
                }
            }
        }
    }

    fun writeUserLogs(tag: String, time: String) {
        JourneyLogger.log(
            "RN::$tag",
            time
        )
    }

    fun isNotificationUnsubscribed(): Boolean? {
        return appFeature.isNotificationUnsubscribed()
    }

    fun isDreamTeamEnabled(): Boolean? {
        return appFeature.isDreamTeamEnabled()
    }

    fun onNewHomeOnBoardingInteracted(matchData: String) {
        
    }

    fun isOnBoarding(): Boolean? {
        return appFeature.isOnBoarding()
    }

    /**
     * An empty string means no game id is mapped to that slug.
     */
    fun mapWlsSlugToGameId(sport: String): String {
        return deepLinkingFeature.getGameIdForWlsSlug(
            sport
        ) ?: ""
    }

    fun getDefaultGameIdToLandOn(): String {
        return deepLinkingFeature.getDefaultGameId() ?: ""
    }

    /**
     * Both checks must pass, and isPipEnabled is not asked when PiP is unsupported. Any exception
     * from the config counts as disabled.
     */
    fun isPipConditionEnabled(): Boolean? {
        return try {
            AppDependencies.getInstance().getPipConfig().isPipSupported() &&
                    AppDependencies.getInstance().getPipConfig().isPipEnabled()
        } catch (_: Exception) {
            false
        }
    }

    /**
     * JS passes the value first, but the action takes the key first, so the arguments are swapped
     * on purpose.
     */
    fun setFirebaseCustomKey(value: String, key: String) {
        runInBackground(SetFirebaseCustomKeyAction(key, value, this))
    }

    /**
     * "GPS_UNAVAILABLE" covers both a device with no GPS provider and any exception while querying
     * the location service.
     */
    fun checkGpsState(): String {
        try {
            val locationManager = reactApplicationContext.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
            if (locationManager.allProviders.contains(android.location.LocationManager.GPS_PROVIDER)) {
                return if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                    "GPS_ON"
                } else {
                    "GPS_OFF"
                }
            }
        } catch (_: Exception) {
        }
        return "GPS_UNAVAILABLE"
    }

    fun isPluggerFeatureFlagEnabled(): Boolean? {
        return PluggerConfig.isFeatureFlagEnabled()
    }

    /**
     * True only on API 33 and above, with an activity present, the permission not granted, and the
     * system advising a rationale. Before the first request the rationale check returns false, so
     * a user who has never been asked gets false.
     */
    fun shouldShowNotificationPermission(): Boolean? {
        val activity = reactApplicationContext.currentActivity
        return if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = android.Manifest.permission.POST_NOTIFICATIONS
            val hasPermission = ActivityCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            !hasPermission && shouldShowRationale
        } else {
            false
        }
    }

    /**
     * Implemented in the library loaded by the companion object. Calling it when that load failed
     * would throw UnsatisfiedLinkError, which is why installJSIModule checks libraryLoaded first.
     */
    private external fun nativeInstall(jsiRuntimePointer: Long)

}
