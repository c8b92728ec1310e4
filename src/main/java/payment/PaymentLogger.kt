package payment

import com.alralin.commons.asAuthModel
import o.Analytics

/** Events of the Google Pay flow. */
object PaymentLogger {
    private fun push(eventName: String, base64Request: String, extra: Map<String, Any?> = emptyMap()) {
        val params = runCatching {
            val auth = base64Request.asAuthModel()
            Analytics.Tracker.buildBaseParams(auth.merchantKey, auth.accountKey, auth.customer.id, auth.orderNumber, auth.amount)
        }.getOrElse { HashMap() }
        Analytics.Tracker.track(eventName, params + extra + ("paymentMode" to "GPAY"))
    }

    fun logAvailability(base64Request: String, available: Boolean) = push("UpiAvailabilityResult", base64Request, mapOf("isAvailable" to available))

    fun logRequest(base64Request: String) = push("UpiOrderRequested", base64Request)

    fun logStart(base64Request: String, success: Boolean, transactionRefNumber: String = "") =
        push("UpiOrder", base64Request, mapOf("success" to success, "transactionRefNumber" to transactionRefNumber))

    fun logFinish(base64Request: String) = push("UpiOrderComplete", base64Request)

    fun logResult(base64Request: String, responseData: String, resultCode: String) =
        push("UpiResult", base64Request, mapOf("responseData" to responseData, "resultCode" to resultCode))

    fun logResponse(base64Request: String, success: Boolean) = push("UpiVerify", base64Request, mapOf("success" to success))
}
