package common

import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference

/**
 * What the React home screen shares with the native modules: the JS component it mounts, the
 * activity currently showing React, and the result callbacks modules wait on.
 */
object ReactActivityCallbacks {
  /** The component registered by the JS bundle (AppRegistry.registerComponent). */
  const val MAIN_COMPONENT_NAME = "App"

  private var currentActivity: WeakReference<Activity>? = null
  private var permissionResultCallback: ((Int, Array<String>, IntArray) -> Unit)? = null
  private var activityResultCallback: ((Int, Int, Intent?) -> Unit)? = null
  private var missedVideoResultCallback: ((Int, Int, Intent?) -> Unit)? = null

  @JvmStatic
  fun getMainComponentName(): String = MAIN_COMPONENT_NAME

  @JvmStatic
  fun setCurrentActivity(activity: Activity) {
    currentActivity = WeakReference(activity)
  }

  @JvmStatic
  fun getCurrentActivity(): Activity? = currentActivity?.get()

  @JvmStatic
  fun getPermissionResultCallback() = permissionResultCallback

  @JvmStatic
  fun setPermissionResultCallback(callback: ((Int, Array<String>, IntArray) -> Unit)?) {
    permissionResultCallback = callback
  }

  @JvmStatic
  fun getActivityResultCallback() = activityResultCallback

  @JvmStatic
  fun setResultCallback(callback: ((Int, Int, Intent?) -> Unit)?) {
    activityResultCallback = callback
  }

  @JvmStatic
  fun getMissedVideoResultCallback() = missedVideoResultCallback

  @JvmStatic
  fun setMissedVideoResultCallback(callback: ((Int, Int, Intent?) -> Unit)?) {
    missedVideoResultCallback = callback
  }
}
