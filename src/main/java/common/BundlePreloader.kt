package common

import android.app.Application
import com.facebook.react.ReactApplication

/** Starts the React instance early so the JS bundle is loaded before a second screen needs it. */
object BundlePreloader {
  @JvmStatic
  fun preload(application: Application) {
    val host = (application as? ReactApplication)?.reactNativeHost ?: return
    val manager = host.reactInstanceManager
    if (!manager.hasStartedCreatingInitialContext()) {
      manager.createReactContextInBackground()
    }
  }
}
