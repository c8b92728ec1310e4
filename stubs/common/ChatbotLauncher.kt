// Stand-in: the launch of the Haptik chatbot SDK (not served). There is no chatbot here: a launch
// opens nothing and says so (false).
package common

import android.app.Activity
import android.util.Log
import java.io.Serializable

object ChatbotLauncher {
    @JvmStatic
    fun launch(activity: Activity, launchMessage: String, attributes: HashMap<String, Serializable>?, customData: HashMap<String, String>?): Boolean {
        Log.w("ChatbotLauncher", "No chatbot SDK: not opened")
        return false
    }
}
