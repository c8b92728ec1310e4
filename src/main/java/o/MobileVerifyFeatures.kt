package o

import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import io.reactivex.Observable

/** What the mobile-verify presenter needs from login: the profile, the login value and the login experiment. */
interface LoginFeature {
    fun fetchMe(): Observable<MeQuery.Data>
    fun getLoginValue(): String
    fun getVariant(): String
    fun isRNBottomTabsEnabled(): Boolean
    fun isLoggedOut(): Boolean
}

/** OTP sending and checking for the mobile number, and its events. */
interface VerificationFeature {
    fun sendOtp(mobileNumber: String): Observable<*>
    fun verifyOtp(mobileNumber: String, otp: String?): Observable<*>
    fun onMobileVerified()
    fun saveMobileNumber(mobileNumber: String)
    fun trackEvent(event: NewEvents)
    fun trackScreenView(variant: String, screenName: String, utmRedirection: String)
    fun getUtmRedirection(): String
    fun trackLoginError(screenName: String, message: String, variant: String, type: String, category: String)
    fun mapError(error: Throwable): ErrorModel
}

/** Runs a side task (tracking); a failure is logged and never reaches the screen. */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        common.ErrorLogger.logException(e)
    }
}

fun String?.isEmptyOrNull(): Boolean = this == null || this.isEmpty()
