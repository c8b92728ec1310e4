package common

import android.util.Log

/** Records handled exceptions for crash reporting. */
object CrashLogger {
    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e("CrashLogger", throwable.message, throwable)
    }
}
