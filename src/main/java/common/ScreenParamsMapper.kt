package common

import android.os.Bundle
import o.RouteParams

/** Puts a [RouteParams] into intent extras: "route" and its "params" bundle. */
object ScreenParamsMapper {
  @JvmStatic
  fun toBundle(params: RouteParams): Bundle = Bundle().apply {
    putString("route", params.route)
    putBundle("params", params.params)
  }
}
