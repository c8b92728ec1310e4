package payment

import android.app.Activity
import android.content.Intent

/** A payment that runs in another app: started, answered through onActivityResult, cancelled. */
interface PaymentWidget {
    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, beneficiaries: ArrayList<String>?)

    fun onActivityResult(base64Request: String, requestCode: Int, resultData: Intent?)

    fun cancel()
}
