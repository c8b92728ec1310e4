/*
 * Follows the same path as the plain full-screen image activity, but also implements SecureScreen.
 * It accepts only the FULL_SCREEN_IMAGE_WITH_BLOCK_SS flow and answers it by showing a
 * FullScreenImageFragment in fl_container.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import common.FragmentSwitcher
import core.SecureScreen

class FullScreenImageWithBlockSSActivity : BaseActivity(), SecureScreen {
  private val fragmentSwitcher by lazy {
    FragmentSwitcher(supportFragmentManager, R.id.fl_container)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStatusBarColor(R.color.colorPrimaryDark)
    setChildsContent(layoutInflater.inflate(R.layout.container_manager, null))
    hideToolbar()
  }

  /**
   * Other non-null states return false without reaching the base class; only a null state goes to
   * super.
   */
  override fun handleFlowState(flowState: FlowState?): Boolean {
    flowState?.let { state ->
      when (state.getFlowState()) {
        FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS -> {
          val fragment = FullScreenImageFragment()
          fragment.setFlowState(state)
          // The fragment is tagged with the flow state's string.
          fragmentSwitcher.showFragment(fragment, state.getFlowState().string)
        }
        else -> return false
      }
      return true
    }
    return super.handleFlowState(flowState)
  }
}
