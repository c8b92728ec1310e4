package o

import android.content.Intent

/** A started payment flow: takes back the other app's result, and is released with its host. */
interface PaymentFlow {
    fun handleResult(base64Request: String, requestCode: Int, intent: Intent?)

    fun release()
}
