package o

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Short messages at the bottom of a screen: success/failure texts and warnings. */
object SnackbarHelper {
    @JvmStatic
    fun show(context: Context?, view: View, title: String, message: String?, isSuccess: Boolean) {
        if (message.isNullOrEmpty()) return
        val text = if (title.isEmpty()) message else "$title\n$message"
        Snackbar.make(view, text, if (isSuccess) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showWarning(context: Context?, view: View, title: String, message: String?) {
        show(context, view, title, message, false)
    }
}
