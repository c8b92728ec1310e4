package app

import android.content.Intent

/** A payment method's handler: takes back another app's result, and is disposed with its host. */
interface PaymentMethodHandler {
    fun onResult(base64Request: String, requestCode: Int, data: Intent?)

    fun dispose()
}
