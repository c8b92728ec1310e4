package upi

import o.Analytics
import com.alralin.commons.asAuthModel

/** Events of the UPI flows (app lists, PhonePe availability, orders, verification). */
object UpiEventOperations {
    private fun params(base64Request: String): Map<String, Any?> =
        runCatching {
            val auth = base64Request.asAuthModel()
            Analytics.Tracker.buildBaseParams(auth.merchantKey, auth.accountKey, auth.customer.id, auth.orderNumber, auth.amount)
        }.getOrElse { HashMap() }

    private fun push(eventName: String, base64Request: String, extra: Map<String, Any?> = emptyMap()) {
        Analytics.Tracker.track(eventName, params(base64Request) + extra)
    }

    fun logBlacklist(base64Request: String, applied: Boolean) = push("UpiBlacklistApplied", base64Request, mapOf("applied" to applied))

    fun pushUpiAppsRequestEvent(base64Request: String) = push("UpiAppsRequested", base64Request)

    fun pushUpiAppsAvailableEvent(base64Request: String, appsInDevice: List<String>) =
        push("UpiAppsAvailable", base64Request, mapOf("apps" to appsInDevice.joinToString(",")))

    fun pushPhonePeAvailabilityEvent(base64Request: String, isAvailable: Boolean, responseCode: String) =
        push("PhonePeAvailability", base64Request, mapOf("isAvailable" to isAvailable, "responseCode" to responseCode))

    fun pushAvailabilityResult(base64Request: String, isAvailable: Boolean) =
        push("UpiAvailabilityResult", base64Request, mapOf("isAvailable" to isAvailable))

    fun pushOrderEvent(base64Request: String, success: Boolean) = push("UpiOrder", base64Request, mapOf("success" to success))

    fun pushOrderCompleteEvent(base64Request: String) = push("UpiOrderComplete", base64Request)

    fun pushOrderCancelEvent(base64Request: String) = push("UpiOrderCancelled", base64Request)

    fun pushPhonePeResultEvent(base64Request: String, responseData: String, resultCode: String) =
        push("PhonePeResult", base64Request, mapOf("responseData" to responseData, "resultCode" to resultCode))

    fun pushVerifyEvent(base64Request: String, success: Boolean) = push("UpiVerify", base64Request, mapOf("success" to success))
}
