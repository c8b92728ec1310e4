package shared

import com.alralin.commons.AuthModel
import o.PayLinkAnalytics

/**
 * The pay-later screens' events under the names (and Kotlin argument names) their
 * calls use; each is the SDK's LazyPay event of o.PayLinkAnalytics.
 */
object PayLaterEvents {
    private val events = PayLinkAnalytics.INSTANCE

    fun onLinkScreenShown(authModel: AuthModel) = events.onLinkAccount(authModel, null, null)

    fun onLinkClicked(authModel: AuthModel) = events.onTriggerOtp(authModel)

    fun onLinkCancelled(authModel: AuthModel) = events.onCancelLinkingAccount(authModel)

    fun trackPaylaterEvent(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        events.onResendOtp(authModel, transactionRefNo, dueDate)

    fun trackPaylaterOtpAttempt(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        events.onSubmitOtp(authModel, transactionRefNo, dueDate)

    fun payLaterOtpSent(authModel: AuthModel, payLaterTransactionRefNo: String, paylaterDueDate: String, attemptsRemaining: Int?,
                        errorCode: String? = null, errorMessage: String? = null) =
        events.onResendOtpResponse(authModel, payLaterTransactionRefNo, paylaterDueDate, attemptsRemaining, errorCode, errorMessage)

    fun payLaterOtpSubmitted(authModel: AuthModel, payLaterTransactionRefNo: String, paylaterDueDate: String, isValidOtp: Boolean,
                             errorCode: String? = null, errorMessage: String? = null) =
        events.onPaymentResponse(authModel, payLaterTransactionRefNo, paylaterDueDate, isValidOtp, errorCode, errorMessage)
}
