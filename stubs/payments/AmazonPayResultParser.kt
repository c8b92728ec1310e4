/*
 * Stand-in for the Amazon Pay hardened SDK's charge response (the SDK is not served; the app names
 * it payments.AmazonPayResultParser): the charge page's result as JSON (its result code and every
 * value of the result intent), which the app hands to the gateway to verify.
 */
package payments

import android.content.Intent
import org.json.JSONObject

object AmazonPayResultParser {
    fun parse(resultCode: Int, data: Intent?): JSONObject {
        val json = JSONObject().put("resultCode", resultCode)
        data?.extras?.let { extras ->
            for (key in extras.keySet()) {
                json.put(key, extras.get(key)?.toString())
            }
        }
        return json
    }
}
