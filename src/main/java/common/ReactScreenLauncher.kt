package common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.app.dream11.dream11.ReactHomeActivity
import com.garmeza.feature.react.ReactRoute

/** Opens a React route as its own screen (a ReactHomeActivity with a "route" extra). */
object ReactScreenLauncher {
  @JvmStatic
  fun launch(activity: Activity, route: ReactRoute, params: Bundle) {
    val intent = Intent(activity, ReactHomeActivity::class.java)
      .putExtra("route", route.name)
      .putExtra("params", params)
    activity.startActivity(intent)
  }
}
