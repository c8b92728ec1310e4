package common

import android.app.Activity
import android.content.Context
import android.widget.Toast
import java.lang.ref.WeakReference

/** The app's toasts: one at a time, so a new one or dismissToast replaces the last. */
object AppToastUtils {
  private var current: WeakReference<Toast>? = null

  @JvmStatic
  fun showToast(activity: Activity?, title: String?, message: String?) {
    activity ?: return
    dismissToast(activity)
    val text = listOf(title, message).filter { !it.isNullOrEmpty() }.joinToString("\n")
    current = WeakReference(Toast.makeText(activity, text, Toast.LENGTH_LONG).apply { show() })
  }

  @JvmStatic
  fun dismissToast(context: Context?) {
    current?.get()?.cancel()
    current = null
  }
}
