package o

import android.util.Log

/** Log lines of the chat SDK's start-up. */
object SdkLogger {
    private const val TAG = "SdkLogger"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
