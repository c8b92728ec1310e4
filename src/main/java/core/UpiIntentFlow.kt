package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiApp
import o.UpiIntentLauncher

/** Any UPI app through a upi:// intent: runs o.UpiIntentLauncher. */
class UpiIntentFlow(listener: ResponseListener<PaymentResult>) : PaymentFlow {
    private val launcher = UpiIntentLauncher(listener)

    fun startPayment(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {
        launcher.start(activity, base64Request, checksum, upiApp, requestCode)
    }

    override fun handleActivityResult(base64Request: String, resultCode: Int, data: Intent?) {
        launcher.handleResult(base64Request, resultCode, data)
    }

    override fun release() {
        launcher.release()
    }
}
