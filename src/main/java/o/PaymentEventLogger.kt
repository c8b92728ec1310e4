package o

import com.alralin.commons.asAuthModel

/** Events of the UPI intent flow. */
object PaymentEventLogger {
    private fun String.eventParams(): HashMap<String, Any?> =
        runCatching {
            val auth = asAuthModel()
            hashMapOf<String, Any?>(
                "merchantKey" to auth.merchantKey, "accountKey" to auth.accountKey,
                "orderNumber" to auth.orderNumber, "amount" to auth.amount, "customerId" to auth.customer.id
            )
        }.getOrElse { HashMap() }

    private fun track(eventName: String, params: Map<String, Any?>) = Analytics.Tracker.track(eventName, params)

    fun logIntentOrder(base64Request: String, transactionRef: String?, paymentMode: String, status: String) {
        track("UpiIntentOrderCreated", base64Request.eventParams() + mapOf(
            "transactionRefNumber" to transactionRef, "paymentMode" to paymentMode, "status" to status))
    }

    fun logIntentResult(base64Request: String, transactionRef: String?, paymentMode: String, resultCode: String, responseData: String) {
        track("UpiIntentResult", base64Request.eventParams() + mapOf(
            "transactionRefNumber" to transactionRef, "paymentMode" to paymentMode,
            "resultCode" to resultCode, "responseData" to responseData))
    }

    fun logVerification(base64Request: String, paymentMode: String, status: String, paymentStatus: String?) {
        track("UpiIntentVerified", base64Request.eventParams() + mapOf(
            "paymentMode" to paymentMode, "status" to status, "paymentStatus" to paymentStatus))
    }
}
