package com.app.dream11.mobileverify

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import analytics.AnalyticsEvents
import com.app.dream11.react.ReactAppImpl
import common.AppFeature
import io.reactivex.Observable
import o.ApiService
import o.ErrorModelMapper
import o.LoginFeature
import o.OtpRepository
import o.VerificationFeature

/**
 * The mobile-verify sheet's login and OTP features over the app's GraphQL API; sending and
 * verifying the OTP, marking the number verified and saving it go through o.OtpRepository.
 */
class MobileVerifyFeature : LoginFeature, VerificationFeature {
    private val repository by lazy { OtpRepository(this, ServiceFactory.getInstance().provider, app.getAppDataProvider()) }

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

    /** Sent once the active game is known (OtpRepository.sendOtp). */
    override fun sendOtp(mobileNumber: String): Observable<*> = repository.sendOtp(mobileNumber)

    override fun verifyOtp(mobileNumber: String, otp: String?): Observable<*> = repository.verifyOtp(mobileNumber, otp ?: "")

    /** The flag the home screen reads before showing this sheet (HomeController.isMobileVerified). */
    override fun onMobileVerified() = repository.markMobileVerified()

    override fun saveMobileNumber(mobileNumber: String) = repository.saveMobileNumber(mobileNumber)

    override fun trackEvent(event: NewEvents) {
        val services = ServiceFactory.getInstance().services
        services.analyticsClient.trackEvent(event, services.userInfo.properties, EventTracker.IN_HOUSE)
    }

    override fun trackScreenView(variant: String, screenName: String, utmRedirection: String) =
        AnalyticsEvents.trackValues(appFeature, variant, screenName, utmRedirection)

    override fun getUtmRedirection(): String = app.getAttributionManager().utmParams?.utmSource ?: ""

    override fun trackLoginError(screenName: String, message: String, variant: String, type: String, category: String) =
        AnalyticsEvents.trackInstrument(appFeature, screenName, message, variant, type, category)

    override fun mapError(error: Throwable): ErrorModel = ErrorModelMapper(error)
}
