package o

import com.alralin.commons.asAuthModel

/**
 * Events of the UPI flows (the first commit's o/PaymentEventLogger.java, not built yet, holds the
 * SDK's whole event list under this name; these are the ones the built screens send, with its event
 * names and fields).
 */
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

    /** The UPI option list was shown. */
    fun logUpiLanded(authModel: com.alralin.commons.AuthModel) =
        track("UpiLanded", authModel.landedParams())

    /** The UPI ID (collect) screen was shown. */
    fun logUpiCollectLanded(authModel: com.alralin.commons.AuthModel) =
        track("UpiCollectLanded", authModel.landedParams())

    /** A UPI payment was started (or tapped again while one runs: isPrimaryAttempt false); empty app or health are left out. */
    fun logUpiPaymentInit(base64Request: String, upiPaymentType: String, upiAppSelected: String = "", upiHealth: String = "", isPrimaryAttempt: Boolean) {
        val params = base64Request.eventParams() + mapOf("upiPaymentType" to upiPaymentType, "isPrimaryAttempt" to isPrimaryAttempt)
        track("UpiPaymentInit", params + listOf("upiAppSelected" to upiAppSelected, "upiHealth" to upiHealth).filter { it.second.isNotEmpty() })
    }

    private fun com.alralin.commons.AuthModel.landedParams(): Map<String, Any?> = mapOf(
        "merchantKey" to merchantKey, "accountKey" to accountKey, "orderNumber" to orderNumber, "amount" to amount, "customerId" to customer.id
    )
}
