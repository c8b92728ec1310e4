package com.app.dream11.mobileverify

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.NewEvents
import com.app.dream11.model.SendOtpRequest
import analytics.AnalyticsEvents
import com.app.dream11.react.ReactAppImpl
import common.AppFeature
import common.HomeController
import io.reactivex.Observable
import o.ApiService
import o.LoginFeature
import o.VerificationFeature
import o.runSafely

/**
 * The mobile-verify sheet's login and OTP features over the app's GraphQL API (the role of
 * o/OtpRepository, which is not built: its BaseRepository/ApiProvider chain is missing).
 */
class MobileVerifyFeature : LoginFeature, VerificationFeature {
    /** Looked up per call, as OtpRepository asks its ApiProvider each time. */
    private val api: ApiService get() = ServiceFactory.getInstance().services.httpClient.graphQlApi
    private val app get() = DreamApplication.getInstance()
    private val settings get() = app.getSettings()
    /** The app feature the typed login events (AnalyticsEvents) go through. */
    private val appFeature: AppFeature by lazy { ReactAppImpl() }

    override fun fetchMe(): Observable<MeQuery.Data> = api.me().map { checkNotNull(it) }

    /** The number last saved by a verification. */
    override fun getLoginValue(): String = settings.getString("mobile", "") ?: ""

    override fun getVariant(): String = "control"

    override fun isRNBottomTabsEnabled(): Boolean = settings.getBoolean("is_rn_bottom_tabs_side_drawer_enabled", false)

    override fun isLoggedOut(): Boolean = settings.getInt("user_id", -1) <= 0

    /** As OtpRepository.fetchOtp: only the literal "true" in successful counts as sent. */
    override fun sendOtp(mobileNumber: String): Observable<*> {
        val provider = app.getAppDataProvider()
        val request = GetOtpRequest(provider.getDevice(), provider.getEventData())
        request.mobileNum = mobileNumber
        return api.sendOtp(request).flatMap { data ->
            val sent = data.verifyMobileSendOTP
            if (sent != null && sent.successful == "true") Observable.just(sent)
            else Observable.error(ErrorModel("Something went wrong, please try again"))
        }
    }

    override fun verifyOtp(mobileNumber: String, otp: String?): Observable<*> {
        val provider = app.getAppDataProvider()
        val request = SendOtpRequest(provider.getDevice(), provider.getEventData())
        request.mobileNum = mobileNumber
        request.otp = otp ?: ""
        // As OtpRepository.sendVerificationEvent: a tracking failure never breaks the verification.
        return api.validateOtp(request).doOnNext {
            runSafely {
                trackEvent(NewEvents("MobileVerifiedClient", EventCategory.VERIFICATION)
                    .addProperty("source", "verification").addProperty("variant", getVariant()))
            }
        }
    }

    /** The flag the home screen reads before showing this sheet. */
    override fun onMobileVerified() = HomeController().setMobileVerified(true)

    override fun saveMobileNumber(mobileNumber: String) = settings.put("mobile", mobileNumber)

    override fun trackEvent(event: NewEvents) {
        val services = ServiceFactory.getInstance().services
        services.analyticsClient.trackEvent(event, services.userInfo.properties, EventTracker.IN_HOUSE)
    }

    override fun trackScreenView(variant: String, screenName: String, utmRedirection: String) =
        AnalyticsEvents.trackValues(appFeature, variant, screenName, utmRedirection)

    override fun getUtmRedirection(): String = app.getAttributionManager().utmParams?.utmSource ?: ""

    override fun trackLoginError(screenName: String, message: String, variant: String, type: String, category: String) =
        AnalyticsEvents.trackInstrument(appFeature, screenName, message, variant, type, category)

    override fun mapError(error: Throwable): ErrorModel = error as? ErrorModel ?: ErrorModel(error)
}
