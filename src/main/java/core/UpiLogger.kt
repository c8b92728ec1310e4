package core

import com.alralin.commons.asAuthModel
import o.Analytics

/** Result events of the UPI collect flow. */
object UpiLogger {
    fun logCollectResult(base64Request: String, paymentMode: String, status: String, paymentStatus: String) {
        val params = runCatching {
            val auth = base64Request.asAuthModel()
            Analytics.Tracker.buildBaseParams(auth.merchantKey, auth.accountKey, auth.customer.id, auth.orderNumber, auth.amount)
        }.getOrElse { HashMap() }
        Analytics.Tracker.track(
            "UpiCollectResult",
            params + mapOf("paymentMode" to paymentMode, "status" to status, "paymentStatus" to paymentStatus)
        )
    }
}
