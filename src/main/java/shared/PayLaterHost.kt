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
