/*
 * Manages the signed-in account: it reads tokens and device details, refreshes the access token
 * with retries, logs the user out, syncs user properties and language, and builds campaign
 * parameters. Stored values go through database.storage, which refreshAccessToken writes and
 * performLogout clears. Device, app services and event services are fetched lazily from the
 * constructor's providers. refreshAccessToken blocks its caller until one attempt succeeds, a
 * non-5xx failure ends it, or retries run out. Every logout path ends in performLogout, which
 * clears session state and notifies listeners through messagePool and the app event bus.
 */
package shared

import com.app.dream11.core.service.HttpInterface
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.BaseCampaignRequest
import com.app.dream11.model.EventCategory
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.NewEvents
import com.app.dream11.model.TokenRequest
import com.app.dream11.utils.Strings
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.Serializable
import java.util.HashMap
import kotlin.jvm.internal.Ref
import common.IServiceProvider as ServiceProvider
import o.UserDataManager as BaseRepository
import o.Publisher as MessagePool
import o.NotifyMessage as PoolMessage
import io.reactivex.Observable as RxObservable
import io.reactivex.schedulers.Schedulers as RxSchedulers
import o.RetryWithDelay
import o.LocaleManagerImpl as LanguageManager
import o.ReactEventBus as AppEvent
import o.runInBackground as runOnBackground

/**
 * messagePool receives the LOG_OUT message whenever performLogout runs.
 */
class AccountRepository(provider: IAppDataProvider, serviceProvider: ServiceProvider, private val messagePool: MessagePool<PoolMessage>) : BaseRepository(provider, serviceProvider)
{
    /**
     * The device is looked up only on first use; authRetrofit returns it.
     */
    private val device = lazy { provider.getDevice() }

    private val appService = lazy { serviceProvider.appServices }
    /**
     * Unlike the lazy fields, the HTTP client is taken as soon as the repository is constructed.
     */
    private val httpClient = serviceProvider.httpClient

    private val eventServices = lazy { serviceProvider.getEventService() }
    
    /**
     * Each accessor reads its lazy value, so the first call triggers the provider lookup and later
     * calls reuse the result.
     */
    private fun authRetrofit() = device.value
    private fun originRetrofit() = appService.value
    private fun extraRetrofit() = eventServices.value
    
    
    /**
     * getToken and getAccessToken read the same "access_token" key.
     */
    fun getToken() = database.storage.readString("access_token")
    fun getDeviceModel() = authRetrofit().model
    fun getImei() = authRetrofit().imei
    fun getDeviceId() = authRetrofit().deviceId
    fun getMacAddress() = authRetrofit().macAddress
    fun getVersionCode() = authRetrofit().versionCode
    fun getAppsFlyerChannelName() = dataProvider.getEventData().getAppsFlyerData().appsFlyerChannelName
    fun getAppsFlyerId() = dataProvider.getEventData().getAppsFlyerData().appsFlyerId

    fun getAccessToken() = database.storage.readString("access_token")
    fun getRefreshToken() = database.storage.readString("refresh_token")

    // Refreshes the access token synchronously, retrying on server errors; returns null when there is no session.
    fun refreshAccessToken(): String?
    {
        // An empty stored access token means there is no session, so no request is made and null
        // is returned.
        val oldAccessToken = database.storage.readString("access_token")
        if (oldAccessToken.isNotEmpty()) {
            val oldRefreshToken = database.storage.readString("refresh_token")
            val tokenRequest = TokenRequest(RequestContext(dataProvider.getDevice().getAppVersion()), dataProvider.getEventData())
            tokenRequest.setRefreshToken(oldRefreshToken)
            val authApi = httpClient.getApi()
            // The result is held in a Ref so the callable can write it on each attempt. It starts
            // as "500", so if every attempt throws before assigning, the caller gets "500" rather
            // than null.
            val accessToken = Ref.ObjectRef<String?>()
            accessToken.element = "500"
            // The retry count and interval come from app service config; the count is read as a
            // long and narrowed to Int.
            val refreshRetryCount = originRetrofit().getLong("refresh_token_retry_count").toInt()
            val refreshRetryInterval = originRetrofit().getLong("refresh_token_retry_interval")
            val shouldSendErrorEvent = originRetrofit().getBoolean("should_send_retry_event")
            // RetryWithDelay decides from the configured count and interval whether each error
            // re-runs the callable.
            RxObservable.fromCallable { invokeRefreshCallback(authApi, tokenRequest, accessToken) }
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST).retryWhen { RetryWithDelay(refreshRetryCount, refreshRetryInterval).retry(it) }
                .doOnError { e: Throwable ->
                    if(e !is IllegalStateException && shouldSendErrorEvent)
                    {
                        // Only errors other than IllegalStateException are reported, and only when
                        // should_send_retry_event is set. The event is sent on a background runner
                        // so it does not delay this thread.
                        runOnBackground {
                            val exceptionEvent = NewEvents("RefreshTokenException")
                            exceptionEvent.addProperty("exception", e.message)
                            this.trackEvent(exceptionEvent)
                        }

                    }
                }
                .blockingSubscribe(
                    {
                    }, {
                        // blockingSubscribe holds the calling thread until the stream ends. The
                        // success callback is empty because the token is already in the Ref; this
                        // error callback runs when the stream fails for good.
                        if(shouldSendErrorEvent)
                        {
                            trackEvent(NewEvents("RefreshTokenMaxOut"), EventTracker.IN_HOUSE)
                        }
                    }
                )
            // The result is whatever the last attempt wrote: the token, null on a non-5xx failure,
            // or the initial "500" if no attempt ever assigned.
            return accessToken.element
        }
        return null
    }

    // A 5xx response throws so that the request is retried; other failures leave the token null.
    private fun invokeRefreshCallback(
        authApi: HttpInterface,
        tokenRequest: TokenRequest,
        accessToken: Ref.ObjectRef<String?>
    ) {
        // execute() runs the call synchronously, which suits the blocking caller.
        val authApiResponse = authApi.updateToken(tokenRequest)
            .execute()
        accessToken.element = when {
            // A successful response with a body stores and returns the new token.
            authApiResponse.isSuccessful() && authApiResponse.body() != null -> {
                authApiResponse.body()?.let {
                    saveAccessToken(it)
                } ?: ""
            }
            // Throwing here skips the assignment, so the Ref keeps its previous value; for
            // example, three 5xx responses in a row leave it at "500".
            authApiResponse.code() >= 500 -> {
                throw IllegalStateException("retry")
            }
            else -> {
                null
            }
        }
    }

    /**
     * The body is read once via string(). getString throws if "accessToken" is missing, and that
     * error leaves the callable into the retry chain. Only the access token is replaced; the
     * stored refresh token is kept.
     */
    private fun saveAccessToken(authApiResponse: ResponseBody): String {
        val jsonObject = JSONObject(authApiResponse.string())
        val accessToken = jsonObject.getString("accessToken")
        database.storage.put("access_token", accessToken)
        return accessToken
    }



    /**
     * The logout event is tracked and the request built as soon as this is called. The network
     * chain runs on the io scheduler only once subscribed. performLogout runs whether the call
     * succeeds or fails; on failure the error still reaches the subscriber.
     */
    fun logOutUser(): RxObservable<Boolean> {
        trackLogoutEvent("manual")
        val logoutFromAllDevice = LogoutRequest(authRetrofit(),dataProvider.getEventData())

        // The active game's WLS slug is set on the request before it is sent.
        return getActiveGameObservable().flatMap{
            logoutFromAllDevice.wlsSlug = it.getWLSSlug()
            httpClient.getGraphQlApi().logoutFromAllDevices(logoutFromAllDevice)
        }.doOnNext{ performLogout() }.doOnError { performLogout() }.map { true }.subscribeOn(RxSchedulers.io())
    }

    fun trackLogoutEvent(action: String?) {
        val eventParams: HashMap<String, Any?> = HashMap()
        eventParams["action"] = action
        this.trackNamedEvent("Log Out", eventParams)
    }

    /**
     * The event service session and SessionCache are cleared first. LOG_OUT is then published
     * before storage is cleared. The ON_APP_LOGOUT app event goes out last, after app data is
     * cleaned.
     */
    fun performLogout() {
        extraRetrofit().clearUserSession()
        SessionCache.clear()
        messagePool.publish(PoolMessage(NotifyType.LOG_OUT))
        database.storage.clear()
        AppDataCleaner.onLogout(DreamApplication.getAppContext())
        publishAppEvent(DreamApplication.getInstance().getAppEventBus(),"ON_APP_LOGOUT", AppEvent.Payload.Empty())
    }

    /**
     * Nothing is fetched unless a user is logged in. On failure the properties are marked
     * unsynced, so the next syncUserProperties call tries again.
     */
    private fun fetchUserProperties() {
        if (isUserLoggedIn()) {
            this.httpClient.getGraphQlApi().getUserProperties()
                .subscribeOn(RxSchedulers.io())
                .subscribe(
                    {
                        updateUserProperties(database.storage.getPreviousScreen(),
                                database.storage.getLastAction(),
                                getUserPropertiesMap(it))
                    },
                    {
                        extraRetrofit().setUserPropertiesSynced(false)
                    }
                )
        }
    }

    /**
     * A present balance is stored as text, so 150.5 becomes "150.5" and a null value becomes
     * "null". getUserPropertiesMap always includes this key, so fetched properties always write
     * it.
     */
    fun updateUserProperties(previous: String?, action: String?, userProperties: Map<String, Serializable?>?) {
        if(userProperties?.containsKey("currentAccountBalance") == true) {
            database.storage.put("user_current_balance", userProperties["currentAccountBalance"].toString())
        }
        // Separate events with the same data go to the event service and to UserPropertiesTracker.
        extraRetrofit().updateUserProperties(UserPropertiesEvent(getUserId(), previous, userProperties))
        UserPropertiesTracker.track(UserPropertiesEvent(getUserId(), previous, userProperties))
    }

    /**
     * Fetches only while the event service reports the properties as unsynced.
     */
    fun syncUserProperties() {
        if (!extraRetrofit().areUserPropertiesSynced()) fetchUserProperties()
    }

    fun getMeObservable(): RxObservable<MeQuery.Data?> {
        return httpClient.getGraphQlApi().me()
    }

    /**
     * The localisation flag is refreshed on every call. The language changes only when the
     * response has a preferred language and success is true.
     */
    fun applyUserLanguage(userLang: FetchUserLangQuery.Data) {
        LanguageManager.getInstance().setEnabled(isLocalisationEnabled())

        if(userLang.userLangPref?.preferredLang != null && userLang.userLangPref?.success == true) {
            LanguageManager.getInstance().setUserLanguage(userLang.userLangPref?.preferredLang!!)
        }

    }

    fun getUserLanguageObservable(): RxObservable<FetchUserLangQuery.Data> {
        return httpClient.getGraphQlApi().userLang()
    }

    fun setMobileNumberVerified(isMobileNumberVerified: Boolean) {
        database.storage.put("is_mobile_number_phone_verified", isMobileNumberVerified)
    }

    /**
     * Logs out when storage holds a session key but the device store's session has none.
     */
    fun validateSession() {
        val isLoggedOut = database.storage.getStoredSessionKey().isNullOrEmpty()
        val isLoggedOutDb = getSessionKey().isNullOrEmpty()


        if(!isLoggedOut && isLoggedOutDb) {
            performLogout()
        }
    }

    fun onAuthResponse(authResponse: AuthResponse?) = extraRetrofit().setAuthResponse(authResponse)

    fun getSessionKey() = authRetrofit().getStore().getSession().getKey()

    /**
     * blockingSubscribe waits only for the callable. trackEventAsync hands the tracking to a
     * background runner, so this can return before the event is sent. The returned 1 only gives
     * the callable its Int type.
     */
    fun trackContactUsTapped(contactUsFrom: String?) {
        RxObservable.fromCallable<Int> {
            val event = NewEvents("ContactUsTapped", EventCategory.LOGIN)
            event.addProperty("contactUsReason", contactUsFrom)
            trackEventAsync(event)
            1
        }.blockingSubscribe()
    }

    fun trackEventAsync(event: NewEvents) {
        runOnBackground {
            trackEvent(event)
        }
    }

    /**
     * Each identifier the device emits is stored as a string on the event service.
     */
    fun syncDeviceIdentifier() {
        authRetrofit().getIdentifierObservable().subscribe {
            extraRetrofit().setDeviceIdentifier(it.toString())
        }
    }
    /**
     * Reads the link through serviceProvider.appServices directly, not through the cached
     * appService value.
     */
    fun getMobileVerifyContactLink() = serviceProvider.appServices.getString("mobile_verify_bottomsheet_contact_link")
    /**
     * Builds 23 keys from the user properties. If userProperties is null, every key is still
     * present with a null value.
     */
    private fun getUserPropertiesMap(data: UserPropertiesQuery.Data): Map<String, Serializable?> = mapOf(
            "currentAccountBalance" to data.me.userProperties?.currentAccountBalance,
            "currentCashBonusBalance" to data.me.userProperties?.currentCashBonusBalance,
            "currentDepositBalance" to data.me.userProperties?.currentDepositBalance,
            "currentWinningsBalance" to data.me.userProperties?.currentWinningsBalance,
            "userId" to data.me.userProperties?.userId,
            "userSegment" to data.me.userProperties?.userSegment,
            "regFromWlsId" to data.me.userProperties?.regFromWlsId,
            "commEmailId" to data.me.userProperties?.commEmailId,
            "email" to data.me.userProperties?.email,
            "phone" to data.me.userProperties?.phone,
            "dateOfBirth" to data.me.userProperties?.dateOfBirth,
            "state" to data.me.userProperties?.state,
            "teamName" to data.me.userProperties?.teamName,
            "refId" to data.me.userProperties?.refId,
            "country" to data.me.userProperties?.country,
            "familyId" to data.me.userProperties?.familyId,
            "allowSmsNotification" to data.me.userProperties?.allowSmsNotification,
            "fpvScore" to data.me.userProperties?.fpvScore,
            "isCommEmailVerified" to data.me.userProperties?.isCommEmailVerified,
            "isMobileVerified" to data.me.userProperties?.isMobileVerified,
            "registrationSource" to data.me.userProperties?.registrationSource,
            "utmFullString" to data.me.userProperties?.utmFullString,
            "firstName" to data.me.userProperties?.firstName)

    fun getConfigObservable() = serviceProvider.getGameConfigService().getGamesObservable()
    /**
     * The experiment check defaults to false when no variant applies.
     */
    fun isMobileOnlyRegistration() = serviceProvider.getExperimentService()
            .isVariant("mobileOnlyRegistrationAndroid", "mobile_number_only", false)
    /**
     * Returns an empty string when the user is not in the mobile-only variant.
     */
    fun getRegistrationFlowName() = if (isMobileOnlyRegistration()) "mobile only flow" else ""
    fun resetEventSession() = serviceProvider.getEventService().resetSession()
    /**
     * Returns two nested maps, "utmParams" and "appInfo", in which any null UTM or app value is
     * replaced by "".
     */
    fun getCampaignParams(deepLinkInformationPresent: Boolean, fromLogin: Boolean): HashMap<String, Serializable> {
        val campaignRequests = BaseCampaignRequest(authRetrofit(), dataProvider.getEventData(), fromLogin)
        val campaignRequest: UTMParamsRequest = campaignRequests.getUtmParamsBuilder()
        val appInfoRequest: AppInfoRequest = campaignRequests.getAppInfoBuilder()

        val utmparms = hashMapOf(
                Pair("utm_source", campaignRequest.utmSource.value ?: ""),
                Pair("utm_medium", campaignRequest.utmMedium.value ?: ""),
                Pair("utm_term", campaignRequest.utmTerm.value ?: ""),
                Pair("utm_content", campaignRequest.utmContent.value ?: ""),
                Pair("utm_campaign", campaignRequest.utmCampaign.value ?: ""),
                Pair("utm_retarget", campaignRequest.utmRetarget.value ?: ""),
                Pair("utm_retarget_content", campaignRequest.utmRetargetContent.value ?: ""),
        )
        // utm_appstore is added only when deep link information is present.
        if(deepLinkInformationPresent) {
            utmparms["utm_appstore"] =
                Strings.PartnerType.get(this)
        }

        // IsFromLogin is stored as a Boolean, while the other appInfo values are strings.
        val appInfoparms = hashMapOf(
                Pair("appId", appInfoRequest.appId.value ?: ""),
                Pair("appsFlyerId", appInfoRequest.appsFlyerId.value ?: ""),
                Pair("appsFlyerChannelName", appInfoRequest.appsFlyerChannelName.value ?: ""),
                Pair("IsFromLogin", fromLogin)
        )
        return hashMapOf<String, Serializable>(
                Pair("utmParams", utmparms),
                Pair("appInfo", appInfoparms)
        )
    }

}
