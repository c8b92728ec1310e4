package common

import android.content.Context
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AppInit

/** Home-screen state kept on the device: mobile verification and per-group flags. */
class HomeController {
  private val prefs by lazy { DreamApplication.getInstance().getSharedPreferences("home_prefs", Context.MODE_PRIVATE) }

  /** The logged-in user (id stored at login, -1 when none). */
  inner class User {
    fun getUserId(): Int = prefs.getInt("user_id", -1)
  }

  val user: User
    get() = User()

  /** Kept in the app's settings, where the verification (o.OtpRepository.markMobileVerified) and the login store it. */
  fun isMobileVerified(): Boolean = DreamApplication.getInstance().getSettings().getBoolean("is_mobile_number_phone_verified", false)

  fun setMobileVerified(verified: Boolean) {
    DreamApplication.getInstance().getSettings().putBoolean("is_mobile_number_phone_verified", verified)
  }

  fun getGroupFlag(groupId: String): Boolean = prefs.getBoolean("group_flag_$groupId", false)

  fun setGroupFlag(status: Boolean, groupId: String) {
    prefs.edit().putBoolean("group_flag_$groupId", status).apply()
  }

  /** The update button says "Update" unless the init answer gives the app URL to open instead. */
  fun getUpdateButtonText(appInit: AppInit): String =
    if (appInit.getAppUrl().isNullOrBlank()) "Update" else "Download"
}
