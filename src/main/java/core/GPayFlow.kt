package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import payment.UpiPaymentHandler

/** Google Pay through UPI: runs payment.UpiPaymentHandler. */
class GPayFlow(listener: ResponseListener<PaymentResult>) : PaymentFlow {
    private val handler = UpiPaymentHandler(listener)

    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int) {
        handler.startPayment(activity, base64Request, checksum, requestCode, null)
    }

    override fun handleActivityResult(base64Request: String, resultCode: Int, data: Intent?) {
        handler.onActivityResult(base64Request, resultCode, data)
    }

    override fun release() {
        handler.cancel()
    }
}
