package common

import android.app.Application
import android.content.Context

/** One-off work at each home launch: counts launches on the device. */
object AppStartupTasks {
  @JvmStatic
  fun run(application: Application) {
    val prefs = application.getSharedPreferences("app_startup", Context.MODE_PRIVATE)
    prefs.edit().putInt("launch_count", prefs.getInt("launch_count", 0) + 1).apply()
  }
}
