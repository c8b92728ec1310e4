package common

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

/**
 * Mounts the JS app in a React activity. An activity opened with a "route" extra hands the
 * route and its "params" to JS as initial props, so JS shows that screen instead of home.
 */
open class ReactHomeActivityDelegate(activity: ReactActivity, mainComponentName: String?) :
  ReactActivityDelegate(activity, mainComponentName) {

  override fun getLaunchOptions(): Bundle? {
    val extras = plainActivity.intent?.extras ?: return null
    val route = extras.getString("route")
    if (route.isNullOrBlank()) {
      return null
    }
    return Bundle().apply {
      putString("route", route)
      putBundle("params", extras.getBundle("params") ?: Bundle())
    }
  }
}
