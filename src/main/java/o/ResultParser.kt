package o

import android.app.Activity
import android.content.Intent
import org.json.JSONObject

/**
 * Turns what a UPI app returns (result code and extras) into the JSON the gateway verifies:
 * resultCode, resultCodeString and responseData (every extra of the returned intent).
 */
object ResultParser {
    @JvmStatic
    fun parse(resultCode: Int, data: Intent?): JSONObject {
        val responseData = JSONObject()
        data?.extras?.let { extras ->
            for (key in extras.keySet()) {
                @Suppress("DEPRECATION")
                responseData.put(key, JSONObject.wrap(extras.get(key)))
            }
        }
        val resultCodeString = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
        return JSONObject()
            .put("resultCode", resultCode)
            .put("resultCodeString", resultCodeString)
            .put("responseData", responseData)
    }
}
