package shared

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows title and message in a snackbar on this view (isSuccess: a short one); no view, no snackbar. */
fun View?.show(title: String, message: String, isSuccess: Boolean) {
    if (this == null) return
    val text = if (title.isEmpty()) message else "$title\n$message"
    Snackbar.make(this, text, if (isSuccess) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG).show()
}
