package core

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Error end of the OTP read-config fetch: the card page keeps working without auto-read (the
 * config stays unset), so the failure is only logged.
 */
class OtpConfigErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.w("OtpConfig", "OTP read config not loaded", t)
    }
}
