package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import o.PhonePePaymentHandler

/** PhonePe through its intent SDK: runs o.PhonePePaymentHandler. */
class PhonePeFlow(listener: ResponseListener<PaymentResult>) : PaymentFlow {
    private val handler = PhonePePaymentHandler(listener)

    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, offerTags: List<String>?) {
        handler.startTransaction(activity, base64Request, checksum, requestCode, ArrayList(offerTags.orEmpty()))
    }

    override fun handleActivityResult(base64Request: String, resultCode: Int, data: Intent?) {
        handler.handleResult(base64Request, resultCode, data)
    }

    override fun release() {
        handler.dispose()
    }
}
