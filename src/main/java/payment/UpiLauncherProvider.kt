package payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.json.JSONObject

/**
 * Hands the order's UPI request to Google Pay. The request JSON carries the upi:// link the
 * gateway built ("intentURL", or a plain upi:// string); Google Pay gets it as an explicit
 * intent, and its answer comes back to the activity under requestCode.
 */
class UpiLauncherProvider private constructor() {

    fun launchUpi(activity: Activity?, requestJson: String, requestCode: Int) {
        val link = runCatching { JSONObject(requestJson).optString("intentURL") }.getOrNull()
            ?.takeIf { it.isNotEmpty() } ?: requestJson
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(GPAY_PACKAGE)
        activity?.startActivityForResult(intent, requestCode)
    }

    companion object {
        private const val GPAY_PACKAGE = "com.google.android.apps.nbu.paisa.user"
        private val instance = UpiLauncherProvider()

        @JvmStatic
        fun current(): UpiLauncherProvider = instance
    }
}
