package core

import android.content.Intent

/** The payment flow UpiActivity runs: it takes back the UPI app's result and is released on destroy. */
interface PaymentFlow {
    fun handleActivityResult(base64Request: String, resultCode: Int, data: Intent?)

    fun release()
}
