package common

import android.content.Context
import android.widget.Toast

object ToastHelper {
    @JvmStatic
    fun showToast(context: Context?, message: String, duration: Int) {
        if (context != null) Toast.makeText(context, message, duration).show()
    }
}
