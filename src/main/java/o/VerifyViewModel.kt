package o

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** State of the mobile-verify sheet: number, OTP entry, timer, progress and error, and its clicks. */
class VerifyViewModel(private val behaviour: MobileVerifyBehaviour, private val resourceProvider: ResourceProvider) {
    private val mobileNumber = ObservableField<String>("")
    private val errorMessage = ObservableField<String>()
    private val editEnabled = ObservableField<Boolean>(false)
    private val otpEnabled = ObservableBoolean(false)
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

    fun showOverlay(show: Boolean) = overlay.set(show)
    fun showProgress() = progress.set(true)
    fun hideProgress() = progress.set(false)
    fun showOtpSent() = otpSent.set(true)
    fun showOtpInput() = otpEnabled.set(true)
    fun hideOtpInput() = otpEnabled.set(false)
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
    fun onStart2() = behaviour.onStart2()
    fun onEditNumberClick() = behaviour.onEditNumberClick(this)
    fun onResendClick() = behaviour.onViewClicked()
    fun onLogoutClick() = behaviour.onLogoutClick()
}
