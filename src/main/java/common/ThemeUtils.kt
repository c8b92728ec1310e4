package common

import android.app.Activity

/** Sets an activity's theme before its window is built. */
object ThemeUtils {
  /** The splash theme on Android 12+, where the system splash screen shows the app icon. */
  @JvmStatic
  fun applySplashScreenTheme(activity: Activity) {
    activity.setTheme(com.app.dream11Pro.R.style.Theme_App_Starting)
  }

  @JvmStatic
  fun applyTheme(activity: Activity, themeResId: Int, recreate: Boolean) {
    activity.setTheme(themeResId)
    if (recreate) {
      activity.recreate()
    }
  }
}
