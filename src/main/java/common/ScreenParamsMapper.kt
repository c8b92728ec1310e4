package common

import android.os.Bundle
import java.io.Serializable

/** Puts a [ReactScreenParams] into intent extras: "route" and a "params" bundle. */
object ScreenParamsMapper {
  @JvmStatic
  fun toBundle(params: ReactScreenParams): Bundle {
    val props = Bundle()
    params.params?.forEach { (key, value) -> props.putSerializable(key, value) }
    return Bundle().apply {
      putString("route", params.route)
      putBundle("params", props)
    }
  }

  @JvmStatic
  fun fromBundle(extras: Bundle?): ReactScreenParams? {
    val route = extras?.getString("route") ?: return null
    val props = extras.getBundle("params")
    val map = HashMap<String, Serializable?>()
    props?.keySet()?.forEach { key -> map[key] = props.get(key) as? Serializable }
    return ReactScreenParams(route, map)
  }
}
