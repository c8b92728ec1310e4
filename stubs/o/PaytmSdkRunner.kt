/*
 * Stand-in for the Paytm All-in-One SDK's transaction runner (the SDK is not served; the app names
 * it o.PaytmSdkRunner): opens Paytm's checkout for the order, at the setting paytm.checkout.url (the
 * loopback stand-in server in runs). The checkout's answer comes back as the host's activity result,
 * its transaction response as JSON under the extra "response".
 */
package o

import android.app.Activity
import android.content.Intent
import android.net.Uri

class PaytmSdkRunner(private val order: PaytmOrderParams, private val callback: PaytmCallback) {

    fun start(activity: Activity, requestCode: Int) {
        val checkout = Uri.parse(System.getProperty(CHECKOUT_URL_SETTING, "http://127.0.0.1/paytm/checkout")).buildUpon()
            .appendQueryParameter("mid", order.mid)
            .appendQueryParameter("orderId", order.orderId)
            .appendQueryParameter("txnToken", order.txnToken)
            .appendQueryParameter("amount", order.txnAmount)
            .appendQueryParameter("callbackUrl", order.callbackUrl)
            .build()
        activity.startActivityForResult(Intent(Intent.ACTION_VIEW, checkout), requestCode)
    }

    companion object {
        const val CHECKOUT_URL_SETTING = "paytm.checkout.url"
    }
}
