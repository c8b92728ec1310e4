package shared

import com.alralin.commons.PaymentResult

/** The pay-later screen hosting the link and OTP steps (PayLaterActivity). */
interface PayLaterHost {
    /** The payment was started and an OTP sent: go to the OTP step. */
    fun showVerifyOtp(transactionRefNo: String, dueDate: String)

    fun showOtpSendError()

    fun onPaymentSuccess(paymentResult: PaymentResult)

    fun onError(throwable: Throwable)
}

/** The pay-later screen's steps. */
sealed class PayLaterStep {
    data class Start(val base64Request: String, val checksum: String) : PayLaterStep()

    data class VerifyOtp(
        val base64Request: String,
        val checksum: String,
        val phone: String,
        val transactionRefNo: String,
        val dueDate: String
    ) : PayLaterStep()
}
