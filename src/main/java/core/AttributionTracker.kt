/*
 * Turns attribution conversion data into analytics events, stored UTM and attribution data, and
 * deep-link dispatches. fetchConversionData is the entry point: each map the attribution client
 * emits goes through onConversionDataReceived, which replaces appsFlyerData, before the tracking
 * methods read that field. Maps keyed by "data_type" get campaign tracking only; all others get
 * the full install pass (postback, attribution and install-source events). timeSinceLaunchSent is
 * shared between the two launch-timed events, so only the first full pass adds time_since_launch.
 * Deep links resolve a site id through an RxJava chain that ends in appFeature.setDeepLinkSiteId.
 */
package core

import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import java.util.HashMap
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import common.AppFeature
import common.AppsFlyerData
import common.AppUtils as LinkUtils
import common.BackgroundExecutor
import common.DeepLinkingFeature
import common.LoginFeature
import common.Optional
import o.AppOpenAttribution as UtmEvent
import o.VisitUtmCampaign as UtmCampaign
import o.VisitUtmContent as UtmContent
import o.VisitUtmMedium as UtmMedium
import o.VisitUtmSource as UtmSource
import o.VisitUtmTerm as UtmTerm

class AttributionTracker(
    private val appFeature: AppFeature,
    private val loginFeature: LoginFeature,
    private val deepLinkingFeature: DeepLinkingFeature
) {

    /**
     * Set only at the end of a full install pass in fetchConversionData; while false, the postback
     * and attribution events include time_since_launch.
     */
    private var timeSinceLaunchSent = false
    private val defaultValue = ""

    /**
     * Created on first use, which is the init block below, so constructing this class already
     * needs appFeature to supply a client.
     */
    private val appsFlyerLib: AttributionClient by lazy {
        appFeature.getAttributionClient()
    }
    /**
     * Holds the latest conversion data; onConversionDataReceived replaces it, and the install and
     * UTM helpers read whichever instance is current.
     */
    private var appsFlyerData: AppsFlyerData
    private val deepLinkUrlExtractor = DeepLinkUrlExtractor()


    init {
        // Starts with an empty conversion map plus the client's tracker and device ids, so
        // appsFlyerId and the getters work before any conversion data arrives.
        appsFlyerData = AppsFlyerData(
            HashMap(),
            appsFlyerLib.getTrackerId(EventTracker.APPSFLYER),
            appsFlyerLib.getDeviceId(EventTracker.APPSFLYER)
        )
        appFeature.saveAppsFlyerData(appsFlyerData)
    }


    /*region getters*/
    fun getAppFeature() = appFeature
    fun deepLinkingFeature() = deepLinkingFeature
    fun getAppsFlyerData() = appsFlyerData
    /*endregion*/

    fun fetchConversionData() {
        // The callback runs on the io scheduler; with no error handler, a failing stream is not
        // handled here.
        appsFlyerLib.getConversionData(EventTracker.APPSFLYER)
            .subscribeOn(Schedulers.io())
            .subscribe { conversionData ->
                if (conversionData.containsKey("data_type")) {
                    // Deep-link handling runs when the feature flag is on, or when af_adset
                    // contains "sampleapp/offers"; campaign tracking on the next step runs either
                    // way.
                    if (getAppFeature().isConversionDeepLinkEnabled()) {
                        onConversionDataReceived(conversionData)
                    } else if (conversionData["af_adset"]?.contains("sampleapp/offers") == true) {
                        onConversionDataReceived(conversionData)
                    }
                    processCampaignData(conversionData)
                } else {
                    // Must come first: it rebuilds appsFlyerData, which the three tracking calls
                    // below read.
                    onConversionDataReceived(conversionData)
                    trackPostbackCall(conversionData, appsFlyerLib.getLaunchTime(EventTracker.APPSFLYER))
                    trackAttributionDataReceived(appsFlyerLib.getLaunchTime(EventTracker.APPSFLYER))
                    trackInstallAttribution()
                    // Set after both launch-timed events so both of them carry time_since_launch
                    // on this first full pass.
                    timeSinceLaunchSent = true
                }
            }
    }

    /**
     * Sent to the in-house tracker only; every conversion entry becomes an event property, and any
     * exception is printed and dropped.
     */
    private fun trackPostbackCall(map: Map<String, String>,time:Long){
        try {
            val event = NewEvents("Appsflyer Postback Call", EventCategory.`$UNKNOWN`)
                .addProperty("User Registered", LoginController().isLoggedIn())
                .addProperty("metaData",appsFlyerData.metaData)
            for (pair in map){
                event.addProperty(pair.key,pair.value)
            }
            if (!timeSinceLaunchSent){
                // Milliseconds between the client's launch time and now, e.g. a launch at 1000 and
                // a current time of 4500 give 3500.
                event.addProperty("time_since_launch",System.currentTimeMillis() - time)
            }
            deepLinkingFeature.trackEvent(event, EventTracker.IN_HOUSE)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun processCampaignData(map: Map<String, String>) {
        val pid: String?
        val cid: String?
        val adSet: String?
        val ad: String?
        val siteId: String?

        var params = map
        // With neither attribution key present, the whole map is replaced by the query parameters
        // of its "link" entry, and no other original entries are used.
        if (!params.containsKey("pid") && !params.containsKey("media_source")) {
            val deepLinkData = LinkUtils.parseQueryParams(params["link"])
            params = deepLinkData
        }

        // pid wins over media_source when both are present.
        if (params.containsKey("pid")) {
            pid = params["pid"]
        } else {
            pid = params["media_source"]
        }
        cid = params["c"]
        adSet = params["af_adset"]
        ad = params["af_ad"]
        siteId = params["af_siteid"]

        // Positional mapping: pid→source, af_adset→medium, c→campaign, af_ad→content,
        // af_siteid→term.
        trackCampaignAttribution(pid, adSet, cid, ad, siteId)
    }

    private fun trackAttributionDataReceived(launchTime: Long) {
        // Needs both the data's own check and the stored flag, so once
        // setAttributionEventSent(true) has run, the event is not sent again while
        // isAttributionEventSent reports true.
        if(appsFlyerData.shouldTrackAttribution() && !appFeature.isAttributionEventSent()){
            NewEvents("AppsFlyer Attribution Data Received", EventCategory.`$UNKNOWN`)
                .addProperty("User Registered", LoginController().isLoggedIn())
                .addProperty("metaData",appsFlyerData.metaData)
                .run {
                    if (!timeSinceLaunchSent){
                        addProperty("time_since_launch",System.currentTimeMillis() - launchTime)
                    }
                    // Sent to every EventTracker value, unlike the postback event.
                    deepLinkingFeature.trackEvent(this,*EventTracker.values())
                }
            appFeature.setAttributionEventSent(true)
        }
    }

    private fun trackInstallAttribution() {
        try {
            // Media source, ad set, campaign and ad are passed as source, medium, campaign and
            // content, each replaced by defaultValue when missing; isFromApi is always false from
            // here.
            if (appsFlyerData.shouldTrackInstall()) {
                trackInstallSource(
                    getMediaSource(), getAdSet(), getCampaign(),
                    getAd(), getInstallTime(), false
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun trackInstallSource(
        source: String,
        medium: String,
        campaign: String,
        content: String,
        installTime: String,
        isFromApi: Boolean
    ) {
        // Built and sent on the background executor, so appsFlyerId is read when the task runs,
        // not when it is queued.
        BackgroundExecutor.execute {
            NewEvents("AppInstallSource", EventCategory.`$UNKNOWN`)
                .addProperty("install_source", source)
                .addProperty("install_medium", medium)
                .addProperty("install_campaign", campaign)
                .addProperty("install_content", content)
                .addProperty("installTime", installTime)
                .addProperty("api", isFromApi)
                .addProperty("AppsFlyerID", getAppsFlyerData().appsFlyerId)
                .also {
                    deepLinkingFeature.trackEvent(it, *EventTracker.values())
                }
        }
    }

    private fun trackCampaignAttribution(
        source: String?,
        medium: String?,
        campaign: String?,
        content: String?,
        term: String?
    ) {
        // Null UTM values are replaced with defaultValue before wrapping, so every field object is
        // built with a non-null value.
        BackgroundExecutor.execute {
            deepLinkingFeature.trackEvent(
                UtmEvent(
                    // utm_clickid, utm_expid, utm_redirection and utm_referrer are not given: null, left out.
                    null, null, null, null,
                    UtmCampaign(campaign ?: defaultValue),
                    UtmContent(content ?: defaultValue),
                    UtmMedium(medium ?: defaultValue),
                    UtmSource(source ?: defaultValue),
                    UtmTerm(term ?: defaultValue)
                )
            )
        }
    }

    private fun onConversionDataReceived(map: Map<String, String>) {
        appsFlyerData =
            AppsFlyerData(
                map,
                appsFlyerLib.getTrackerId(EventTracker.APPSFLYER),
                appsFlyerLib.getDeviceId(EventTracker.APPSFLYER)
            )

        appFeature.saveAppsFlyerData(appsFlyerData)

        // fetch and save deep link data
        val deepLinkUrlFromAppsFlyer =
            DeepLinkUrlExtractor.getDeepLinkUrlFromAppsFlyer(map)
        // The deep-link URL is derived from the raw conversion map, not from the new
        // appsFlyerData.
        if (!alwaysHandleDeepLink() && (!deepLinkUrlExtractor.isSupportedDeepLink(deepLinkUrlFromAppsFlyer) || isUserLoggedIn())) {
            if (deepLinkUrlFromAppsFlyer.isNotEmpty()) {
                appFeature.getUtmStore()
                    .saveUtmParams(buildUtmParams(deepLinkUrlFromAppsFlyer, appFeature.getSignupData()))
            }
        } else {
            // The ad set, not the URL, is what gets checked for a game deep link and used to find
            // the game id.
            trackDeepLinkIdentifier(appsFlyerData.adSet)
            dispatchTransition(DeepLinkTransition(deepLinkUrlFromAppsFlyer, true))
            if (!deepLinkUrlFromAppsFlyer.isBlank()) {
                // Only a non-blank URL is persisted, although the transition above is dispatched
                // regardless.
                AppsFlyerData.saveDeepLinkUri(deepLinkUrlFromAppsFlyer)
            }
        }
    }

    fun buildUtmParams(
        url: String,
        signupData: String
    ): UTMParams {
        // Carries the current appsFlyerData and passes null as the second argument.
        return UTMParams(url, null, signupData, appsFlyerData)
    }

    private fun dispatchTransition(transition: DeepLinkTransition) {
        deepLinkingFeature.dispatchDeepLink(transition)
    }

    private fun trackDeepLinkIdentifier(deeplinkIdentifier: String?) {
        try {
            // Checked in lower case, but the game id is parsed from the original casing.
            if (deeplinkIdentifier != null && deepLinkUrlExtractor.isGameDeepLink(deeplinkIdentifier.lowercase())) {
                // Chain: game id → site id → stored; the try only covers building it, not errors
                // raised later on the io thread.
                parseGameId(deeplinkIdentifier)
                    .subscribeOn(Schedulers.io())
                    .flatMap { gameId: Optional<String> -> resolveSiteId(gameId) }
                    .doOnNext { siteId: String -> getAppFeature().setDeepLinkSiteId(siteId) }
                    .subscribe()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun resolveSiteId(gameId: Optional<String>): Observable<String> {
        val siteId: Observable<String>
        // No game id means the configured site id from getSiteId is used directly.
        if (gameId.isEmpty) {
            siteId = Observable.just<String>(getSiteId())
        } else {
            siteId = gameByIdObservable(gameId.get())
                .doOnNext { data: Optional<GameConfig> ->
                    if (data.isEmpty) {
                        // An unknown game is reported before falling back to getSiteId in the map
                        // below.
                        getAppFeature()
                            .onGameNotFound(gameId.get())
                    }
                }
                .map { data ->
                    if (data.isEmpty) {
                        getSiteId()
                    } else data.get().wlsId
                }
        }
        return siteId
    }

    private fun gameByIdObservable(gameId: String): Observable<Optional<GameConfig>> {
        // The lookup runs when this is called, inside resolveSiteId's flatMap, so it happens on
        // the io scheduler.
        return Observable.just<Optional<GameConfig>>(Optional(deepLinkingFeature.getGameByGameId(gameId)))
    }

    fun isUserLoggedIn(): Boolean {
        return loginFeature.isUserLoggedIn
    }

    /*region conversion data*/
    private fun getMediaSource(): String {
        return if (appsFlyerData.media != null) appsFlyerData.media else defaultValue
    }

    private fun getAdSet(): String {
        return if (appsFlyerData.adSet != null) appsFlyerData.adSet else defaultValue
    }

    private fun getCampaign(): String {
        return if (appsFlyerData.campaign != null) appsFlyerData.campaign else defaultValue
    }

    private fun getAd(): String {
        // Unlike its neighbours this uses LinkUtils.isEmpty, so an ad it reports as empty also
        // falls back to defaultValue.
        return if (!LinkUtils.isEmpty(
                appsFlyerData
                    .ad
            )
        ) appsFlyerData.ad else defaultValue
    }

    fun getInstallTime(): String {
        return if (appsFlyerData.installTime != null) appsFlyerData.installTime else defaultValue
    }

    /*endregion*/
    private fun getSiteId(): String {
        // Falls back to "1" unless appFeature.siteId is non-null, non-empty and not "0"; e.g. "0"
        // gives "1", "7" gives "7".
        var siteId = "1"
        if (appFeature.siteId != null && appFeature.siteId.isNotEmpty()) {
            if (appFeature.siteId != null && appFeature.siteId != "0") {
                siteId = appFeature.siteId
            }
        }
        return siteId
    }

    companion object{
        // Deep links from conversion data are always dispatched.
        private fun alwaysHandleDeepLink(): Boolean {
            return true
        }

        private fun parseGameId(deepLinkUrl: String): Observable<Optional<String>> {
            var gameId: Observable<Optional<String>>
            // Everything from "gameid_" onwards is split on "_" and its last piece kept, e.g.
            // "promo_gameid_42" → "gameid_42" → "42", and "x_gameid_5_abc" → "abc".
            val queryParamIndex = deepLinkUrl.indexOf("gameid_")
            if (queryParamIndex >= 0) {
                gameId = Observable.just<Optional<String>>(
                    Optional(
                        deepLinkUrl.substring(queryParamIndex).split("_".toRegex())
                            .toTypedArray()[deepLinkUrl.substring(queryParamIndex).split("_".toRegex())
                            .toTypedArray().size - 1]
                    )
                )
            } else {
                // No marker gives an empty Optional, which makes resolveSiteId use the configured
                // site id.
                gameId = Observable.just<Optional<String>>(Optional(null))

            }
            return gameId
        }
    }
}
