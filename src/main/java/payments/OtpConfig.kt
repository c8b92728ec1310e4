package payments

import android.provider.Settings
import o.ContextHolder

/** Where the wallet OTP calls say they come from (written from payments/MobikwikOtp.kt). */
object OtpConfig {
    /** This device's id (Settings.Secure.ANDROID_ID of the SDK's context), "" before AlraLin.init. */
    fun otpSource(): String =
        ContextHolder.getContext()?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""
}
