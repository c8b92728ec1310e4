package common

import android.util.Log

/** Logs exceptions that are caught and not shown to the user. */
class ErrorLogger(private val owner: Any? = null) {
  /** Logs a caught exception, under the owner's class name (a text owner is the tag itself). */
  fun report(throwable: Throwable) {
    Log.e(owner as? String ?: owner?.javaClass?.simpleName ?: "ErrorLogger", throwable.message, throwable)
  }

  companion object {
    @JvmStatic
    fun log(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun logException(throwable: Throwable) {
      Log.e("ErrorLogger", throwable.message, throwable)
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable) {
      Log.e("ErrorLogger", message, throwable)
    }
  }
}
