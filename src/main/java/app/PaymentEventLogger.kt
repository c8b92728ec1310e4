package app

import com.alralin.commons.asAuthModel
import o.Analytics

/** Order events of the UPI collect flow. */
object PaymentEventLogger {
    fun log(base64Request: String, transactionRefNumber: String?, paymentMode: String, status: String) {
        val params = runCatching {
            val auth = base64Request.asAuthModel()
            hashMapOf<String, Any?>(
                "merchantKey" to auth.merchantKey, "accountKey" to auth.accountKey,
                "orderNumber" to auth.orderNumber, "amount" to auth.amount, "customerId" to auth.customer.id
            )
        }.getOrElse { HashMap() }
        Analytics.Tracker.track(
            "UpiCollectOrderCreated",
            params + mapOf("transactionRefNumber" to transactionRefNumber, "paymentMode" to paymentMode, "status" to status)
        )
    }
}
