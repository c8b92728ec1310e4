/*
 * Stand-in for the Paytm All-in-One SDK's response reading (the SDK is not served; the app names it
 * o.PaytmResponseParser): the checkout's transaction response as JSON, which the app hands to the
 * gateway to verify.
 */
package o

import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

object PaytmResponseParser {
    /** Every value of the callback's bundle. */
    fun parseBundle(bundle: Bundle): JSONObject {
        val json = JSONObject()
        for (key in bundle.keySet()) {
            json.put(key, bundle.get(key)?.toString())
        }
        return json
    }

    /** The "response" extra of the checkout's result, or only the result code when it has none. */
    fun parseResult(resultCode: Int, data: Intent?): JSONObject {
        val response = data?.getStringExtra("response")
        return if (response.isNullOrBlank()) JSONObject().put("resultCode", resultCode) else JSONObject(response)
    }
}
