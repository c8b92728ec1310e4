package common

import android.util.Log

/** Logs exceptions that are caught and not shown to the user. */
class ErrorLogger(private val owner: Any? = null) {
  companion object {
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
