package o

import android.view.View
import com.app.dream11.model.ErrorModel

/** Shows an app error on a screen: its message text, else its message. */
class ErrorDisplay private constructor() {
    fun show(view: View, error: ErrorModel) {
        val text = error.error.msgText ?: error.message
        SnackbarHelper.show(view.context, view, "", text, false)
    }

    companion object {
        @JvmStatic
        val instance: ErrorDisplay by lazy { ErrorDisplay() }
    }
}
