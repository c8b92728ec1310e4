package common

import android.util.Log

/** Logs exceptions that are caught and not shown to the user. */
object ErrorLogger {
  @JvmStatic
  fun logException(throwable: Throwable) {
    Log.e("ErrorLogger", throwable.message, throwable)
  }
}
