/*
 * Drives a mobile-number verification screen: it sends an OTP to the number held in the page view
 * model, checks the code the user enters, and on success marks the number verified, saves it and
 * posts a numbered view event. Requests run on the io scheduler and their results are observed on
 * the main thread. Their disposables go into the shared compositeDisposable. If a failure carries
 * code MG307, the profile query decides the outcome: the flow succeeds only when the profile
 * reports this same number as verified. Every analytics call runs inside runSafely.
 */
package o

import o.PresenterDataEvent as ViewEvent
import com.app.dream11.R
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.OtpLayout
import base.BasePresenter
import app.LoginHandler as MobileVerifyBehaviour
import app.LoginViewModel as VerifyViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Besides presenting VerifyViewModel, the class is its own OtpLayout listener, so codes typed into
 * the OTP layout reach onOtpEntered.
 */
class MobileVerifyPresenter(
    private val loginFeature: LoginFeature,
    private val verificationFeature: VerificationFeature,
    private val resourceProvider: DeprecatedSinceApi
) : BasePresenter<VerifyViewModel>(), MobileVerifyBehaviour, OtpLayout.OtpListener {
    fun getLoginFeature(): LoginFeature = loginFeature
    fun getVerificationFeature(): VerificationFeature = verificationFeature
    /**
     * The view model receives this presenter as its behaviour, so its clicks call back into the
     * overrides below.
     */
    override fun initializeVM(): VerifyViewModel =
        VerifyViewModel(this, resourceProvider)

    override fun onLogoutClick() {
        // The logout stream is subscribed with no handlers, and event 8 is posted at once, without
        // waiting for logout to finish.
        compositeDisposable.add(LogoutHelper().logout().subscribe())
        trackLogOut()
        postViewEvent(ViewEvent(8, null))
    }

    override fun onViewClicked() {
        trackResendOtp()
        // Resending shows no progress indicator. A success posts only event 4, and a failure
        // changes nothing on screen.
        compositeDisposable.add(verificationFeature.sendOtp(getPhoneNumber())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                postViewEvent(ViewEvent(4, ""))
            },{
                // failures of the resend request are ignored
            }))
    }

    override fun onCallSupport() {
        // Event 5 goes out first. The OTP is then cleared and its input hidden before event 2, so
        // the view can return to number entry with an empty code.
        postEditEvent()
        pageVM.clearOtp()
        pageVM.hideOtpInput()
        postViewEvent(ViewEvent(2, ""))
        trackEditMobileNumber()
    }

    override fun onLoginByAnotherNumber() {
        trackContactSupport()
        postViewEvent(ViewEvent(7, ""))
    }

    override fun onEditNumberClick(vm: VerifyViewModel) {
        // a missing value counts as enabled, so it becomes disabled
        vm.getEditEnabled().set(!(vm.getEditEnabled().get() ?: true))
    }

    fun onDataReceived(data: MeQuery.Data, errorMsg: String) {
        // Both checks must hold; a null isMobileVerified counts as not verified. With
        // +911234567890 in the field, only 1234567890 is compared with the profile number.
        if (getPhoneNumber() == data.me.mobileNumber && data.me.isMobileVerified == true) {
            verificationFeature.onMobileVerified()
            verificationFeature.saveMobileNumber(getPhoneNumber())
            // This path posts event 6, while a verified OTP posts event 1, so the view can tell
            // the two successes apart.
            postViewEvent(ViewEvent(6, ""))
            trackMobileVerifySuccess(resourceProvider.getString(R.string.mobile_verify_success_title))
        } else {
            pageVM.getErrorMessage().set(errorMsg)
            trackVerifyMobileError(errorMsg)
        }
        // Progress is hidden in both branches.
        pageVM.hideProgress()
    }

    fun onErrorMessage(errorMsg: String) {
        // call profile query
        trackMeQueryCalled()
        compositeDisposable.add(
            loginFeature.fetchMe().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe  ({ data ->
                onDataReceived(data, errorMsg)
            }) { error ->
                onError(error)
            })
    }

    fun postEditEvent() {
        postViewEvent(ViewEvent(5, ""))
    }

    fun onError(error: Throwable) {
        if (error is ErrorModel) {
            // Only MG307 leads to the profile query. Every other error hides progress at once and
            // shows its text.
            if (error.error.msgCode == "MG307") {
                val msgText = error.error.msgText
                onErrorMessage(msgText)
            } else {
                pageVM.hideProgress()
                pageVM.getErrorMessage().set(error.error.msgText)
                trackVerifyMobileError(error.error.msgText)
            }
        } else {
            pageVM.hideProgress()
            // The view model gets the message even when it is null, but tracking happens only for
            // a non-null message.
            pageVM.getErrorMessage().set(error.message)
            error.message?.let { trackVerifyMobileError(it) }
        }
    }

    fun startTimer() {
        pageVM.startTimer()
    }

    fun onTimerFinish() {
        pageVM.onTimerFinish()
    }

    fun isLoggedOut(): Boolean = loginFeature.isLoggedOut()

    fun notifyStart() {
        pageVM.onStart2()
    }

    override fun onStart2() {
        trackMobileVerifyNowClicked()

        // Validation runs on the number after its first three characters are stripped, not on the
        // raw field.
        if (isValidPhoneNumber(getPhoneNumber())) {
            pageVM.showProgress()
            compositeDisposable.add(verificationFeature.sendOtp(getPhoneNumber())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe ({
                    onOtpSent()
                }) { error ->
                    onError(error)
                })
        } else {
            // For an invalid number no request is made and no progress is shown; only the error
            // text is set.
            pageVM.getErrorMessage().set(resourceProvider.getString(R.string.mobile_verify_enter_valid_number))
        }
    }

    fun updateTimeLeft(timeLeft: String) {
        pageVM.updateTimeLeft(timeLeft)
    }

    override fun onOtpEntered(otp: String?) {
        // The view model's OTP-enabled flag gates verification, so codes entered while it is false
        // are ignored without tracking.
        if (!canVerifyOtp()) {
            return
        }
        val presenter = this

        trackOtpEntered()
        subscribe(verificationFeature.verifyOtp(getPhoneNumber(), otp), {
            verificationFeature.onMobileVerified()
            verificationFeature.saveMobileNumber(getPhoneNumber())
            postViewEvent(ViewEvent(1, ""))
            trackMobileVerifySuccess(resourceProvider.getString(R.string.mobile_verify_success_otp))
        }, {
            // The mapped error is posted for display first. Then the raw error text, msgText for
            // ErrorModel and message otherwise, is logged as a login error.
            presenter.postError(presenter.getVerificationFeature().mapError(it))
            when (it) {
                is ErrorModel -> {
                    presenter.onOtpError(it.error.msgText)
                }
                else -> presenter.onOtpError(it.message)
            }
        }, {})
    }

    fun getLoginValue(): String {
        return loginFeature.getLoginValue()
    }

    fun getOtpListener(): OtpLayout.OtpListener = this
    /**
     * The view model switches to the OTP input before events 4 and 3 are posted. The bottom-sheet
     * screen view is tracked last.
     */
    fun onOtpSent() {
        with(pageVM) {
            showOtpSent()
            showOtpInput()
            hideProgress()
        }
        postViewEvent(ViewEvent(4, ""))
        postViewEvent(ViewEvent(3, ""))
        showVerifyBottomSheet()
    }
    fun canVerifyOtp(): Boolean = pageVM.getOtpEnabled().get()
    fun trackVerifyMobilePopUpShown() {
        runSafely {
            getVerificationFeature().trackEvent(
                NewEvents(
                    "VerifyMobilePopUpShown"
                )
            )
        }
    }

    fun trackMobileVerifyNowClicked() {
        runSafely {
            getVerificationFeature().trackEvent(
                NewEvents(
                    "MobileVerifyNowClicked"
                ).addProperty("mobileNumber", getPhoneNumber())
            )
        }
    }

    fun trackVerifyMobileError(errorMsg: String) {
        runSafely {
            getVerificationFeature().trackEvent(
                NewEvents(
                    "VerifyMobileError"
                ).addProperty("errorMessage", errorMsg)
                    .addProperty("mobileNumber", getPhoneNumber())
            )
        }
    }

    /**
     * This records a screen view for mobile_verify_bottomsheet with the login variant and UTM
     * redirection, and displays nothing itself.
     */
    fun showVerifyBottomSheet() {
        runSafely {
            getVerificationFeature().trackScreenView(
                getLoginFeature().getVariant(),
                "mobile_verify_bottomsheet",
                getVerificationFeature().getUtmRedirection()
            )
        }
    }

    fun onOtpError(errorMsg: String?) {
        runSafely {
            getVerificationFeature().trackLoginError(
                "mobile_verify_bottomsheet",
                errorMsg ?: "",
                getLoginFeature().getVariant(),
                "2FA",
                EventCategory.LOGIN.name
            )
        }
    }

    fun trackResendOtp() {
        runSafely {
            getVerificationFeature().trackEvent(
                NewEvents(
                    "ResendOTPTapped"
                ).addProperty("screen", "mobile_verify_bottomsheet")
                    .addProperty("userMobileNumber", getPhoneNumber())
                    .addProperty("variant", getLoginFeature().getVariant())
            )
        }
    }

    fun trackOtpEntered() {
        runSafely {
            getVerificationFeature().trackEvent(
                NewEvents(
                    "OTPEntered"
                ).addProperty("source", "mobile_verify_bottomsheet")
                    .addProperty("variant", getLoginFeature().getVariant())
            )
        }
    }

    fun trackMobileVerifySuccess(type: String) {
        runSafely {
            getVerificationFeature().trackEvent(
                NewEvents(
                    "MobileVerifySuccess"
                ).addProperty("type", type)
                    .addProperty("source", "mobile_verify_bottomsheet")
            )
        }
    }

    fun trackLogOut() {
        runSafely {
            getVerificationFeature().trackEvent(
                NewEvents(
                    "Log Out"
                ).addProperty("source", "mobile_verify_bottomsheet")
                    .addProperty("action", "manual")
            )
        }
    }

    fun trackEditMobileNumber() {
        runSafely {
            getVerificationFeature().trackEvent(
                NewEvents(
                    "EditMobileNumber"
                ).addProperty("mobileNumber", getPhoneNumber())
            )
        }
    }

    fun trackContactSupport() {
        runSafely {
            getVerificationFeature().trackEvent(
                NewEvents(
                    "ContactSupportClicked"
                ).addProperty("mobileNumber", getPhoneNumber())
            )
        }
    }

    fun trackMeQueryCalled() {
        runSafely {
            getVerificationFeature().trackEvent(
                NewEvents(
                    "MeQueryCalled"
                ).addProperty("mobileNumber", getPhoneNumber())
            )
        }
    }

     /**
      * Null or empty input is rejected before the regex runs. 123456789 has nine characters and
      * fails the 10 to 14 length range, while 12345 67890 has eleven and passes.
      */
     companion object {
        // optional '+', then 10 to 14 digits, spaces or dashes, starting and ending with a digit
        @JvmStatic
        fun isValidPhoneNumber(mobileNumber: String?) =
            !mobileNumber.isEmptyOrNull() && (mobileNumber?.matches("\\+?\\d[\\d -]{8,12}\\d".toRegex()) ?: false)
    }

    fun isBottomTabsEnabled(): Boolean {
        return loginFeature.isRNBottomTabsEnabled()
    }

    // the entered number without its first three characters
    fun getPhoneNumber(): String {
        // A field of +911234567890 yields 1234567890. A value of three characters or fewer, or a
        // null field, yields "".
        return pageVM.getMobileNumber().get()?.run {
            if (length > 3) substring(3) else ""
        } ?: ""
    }
}
