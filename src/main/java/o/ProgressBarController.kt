package o

import android.app.ProgressDialog
import android.content.Context

/** A modal progress dialog with a message, shown over a screen while a request runs. */
@Suppress("DEPRECATION")
class ProgressBarController(context: Context?) {
    private val dialog = ProgressDialog(context)

    fun setCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    fun setMessage(message: String) {
        dialog.setMessage(message)
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hide() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
