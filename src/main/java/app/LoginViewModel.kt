package app

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import o.DeprecatedSinceApi

/**
 * State of the mobile-verify sheet (bottomsheet_mobile_verify, bound by LoginBindingImpl as
 * variable 53): number entry, OTP entry, timer, progress and error, and the handler for its clicks.
 */
class LoginViewModel(private val loginHandler: LoginHandler, private val resourceProvider: DeprecatedSinceApi) : BaseObservable() {
    /** The typed number with its "+91" prefix (two-way with the number field). */
    private val mobileNumber = ObservableField<String>("")
    private val errorMessage = ObservableField<String>()
    /** The consent box under the number; "Verify now" is enabled only while it is ticked. */
    private val editEnabled = ObservableField<Boolean>(false)
    private val otpEnabled = ObservableBoolean(false)
    private val numberEntry = ObservableBoolean(true)
    /** The number the last OTP went to, shown over the OTP boxes. */
    private val phoneNumber = ObservableField<String>("")
    val otp = ObservableField<String>("")
    val otpSent = ObservableBoolean(false)
    val progress = ObservableBoolean(false)
    val overlay = ObservableBoolean(false)
    val timerRunning = ObservableBoolean(false)
    val timeLeft = ObservableField<String>("")

    fun getMobileNumber(): ObservableField<String> = mobileNumber
    fun getErrorMessage(): ObservableField<String> = errorMessage
    fun getEditEnabled(): ObservableField<Boolean> = editEnabled
    fun getOtpEnabled(): ObservableBoolean = otpEnabled
    fun getLoginHandler(): LoginHandler = loginHandler

    // What the layout binds besides the fields above.
    fun getPhoneValidity(): ObservableBoolean = progress
    fun getPhoneNumber(): ObservableField<String> = phoneNumber
    fun getProgressShown(): ObservableBoolean = otpSent
    fun isResendVisible(): ObservableBoolean = overlay
    fun isOtpGroupVisible(): ObservableBoolean = numberEntry
    fun getLoading(): ObservableBoolean = timerRunning
    fun getSubtitle(): ObservableField<String> = timeLeft
    fun buildDialogMessage(): CharSequence = resourceProvider.getString(com.app.dream11.R.string.contact_us)

    fun showOverlay(show: Boolean) = overlay.set(show)
    fun showProgress() = progress.set(true)
    fun hideProgress() = progress.set(false)
    fun showOtpSent() {
        phoneNumber.set(mobileNumber.get())
        otpSent.set(true)
    }
    fun showOtpInput() {
        otpEnabled.set(true)
        numberEntry.set(false)
    }
    fun hideOtpInput() {
        otpEnabled.set(false)
        numberEntry.set(true)
    }
    fun clearOtp() = otp.set("")

    fun startTimer() {
        timerRunning.set(true)
    }

    fun updateTimeLeft(text: String) = timeLeft.set(text)

    fun onTimerFinish() {
        timerRunning.set(false)
        timeLeft.set("")
    }

    /** "Verify now": the presenter validates the number and sends the OTP. */
    fun onStart2() = loginHandler.onStart2()
}
