package core

import com.alralin.commons.asAuthModel
import o.Analytics

/** Result events of the UPI collect flow. */
object UpiLogger {
    fun logCollectResult(base64Request: String, paymentMode: String, status: String, paymentStatus: String) {
        val params = runCatching {
            val auth = base64Request.asAuthModel()
            hashMapOf<String, Any?>(
                "merchantKey" to auth.merchantKey, "accountKey" to auth.accountKey,
                "orderNumber" to auth.orderNumber, "amount" to auth.amount, "customerId" to auth.customer.id
            )
        }.getOrElse { HashMap() }
        Analytics.Tracker.track(
            "UpiCollectResult",
            params + mapOf("paymentMode" to paymentMode, "status" to status, "paymentStatus" to paymentStatus)
        )
    }
}
