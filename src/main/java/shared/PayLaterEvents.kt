package shared

import com.alralin.commons.AuthModel
import internal.AnalyticsManager
import o.Analytics

/** The pay-later screens' analytics events (link step, OTP sent, OTP submitted). */
object PayLaterEvents {
    private fun send(name: String, authModel: AuthModel, vararg extra: Pair<String, Any?>) {
        AnalyticsManager.Companion.trackEvent(name, Analytics.Tracker.buildBaseParams(authModel.merchantKey, authModel.accountKey,
            authModel.customer.id, authModel.orderNumber, authModel.amount) + mapOf("payLater" to "LAZY_PAY", *extra))
    }

    fun onLinkScreenShown(authModel: AuthModel) = send("PayLaterLinkLanded", authModel)

    fun onLinkClicked(authModel: AuthModel) = send("PayLaterLinkClicked", authModel)

    fun onLinkCancelled(authModel: AuthModel) = send("PayLaterLinkCancelled", authModel)

    fun trackPaylaterEvent(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        send("PayLaterResendOtpClicked", authModel, "transactionRefNo" to transactionRefNo, "dueDate" to dueDate)

    fun trackPaylaterOtpAttempt(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        send("PayLaterOtpSubmitClicked", authModel, "transactionRefNo" to transactionRefNo, "dueDate" to dueDate)

    fun payLaterOtpSent(authModel: AuthModel, payLaterTransactionRefNo: String, paylaterDueDate: String, attemptsRemaining: Int?,
                        errorCode: String? = null, errorMessage: String? = null) =
        send("PayLaterOtpSent", authModel, "transactionRefNo" to payLaterTransactionRefNo, "dueDate" to paylaterDueDate,
            "attemptsRemaining" to attemptsRemaining, "errorCode" to errorCode, "errorMessage" to errorMessage)

    fun payLaterOtpSubmitted(authModel: AuthModel, payLaterTransactionRefNo: String, paylaterDueDate: String, isValidOtp: Boolean,
                             errorCode: String? = null, errorMessage: String? = null) =
        send("PayLaterOtpSubmitted", authModel, "transactionRefNo" to payLaterTransactionRefNo, "dueDate" to paylaterDueDate,
            "isValidOtp" to isValidOtp, "errorCode" to errorCode, "errorMessage" to errorMessage)
}
