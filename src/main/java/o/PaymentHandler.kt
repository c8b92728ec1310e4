package o

import android.app.Activity
import android.content.Intent

/** A payment flow that starts a transaction in another app and takes back its result. */
interface PaymentHandler {
    fun startTransaction(activity: Activity, base64Request: String, checksum: String, requestCode: Int, featureIds: ArrayList<String>)

    fun handleResult(base64Request: String, resultCode: Int, data: Intent?)

    fun dispose()
}
