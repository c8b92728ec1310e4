package com.app.dream11.dream11

import android.content.Context
import android.content.Intent
import common.ScreenParamsMapper
import o.RouteParams

/**
 * A routed React screen shown over the current one (popups): back closes it (BaseActivity.onBackPressed).
 */
class ReactTransparentActivity : ReactHomeActivity() {
  override fun isNativeHeaderEnabled(): Boolean = false

  companion object {
    @JvmStatic
    fun newIntent(context: Context, params: RouteParams): Intent =
      Intent(context, ReactTransparentActivity::class.java).putExtras(ScreenParamsMapper.toBundle(params))
  }
}
