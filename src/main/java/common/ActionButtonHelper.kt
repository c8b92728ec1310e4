package common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** What a screen does to its input when an action button (Send) is pressed: the soft keyboard goes away. */
object ActionButtonHelper {
    @JvmStatic
    fun apply(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
