/*
 * Full-screen image host. onCreate sets the status bar colour, installs the shared container
 * layout and hides the toolbar, and handleFlowState then places a FullScreenImageFragment into
 * fl_container for the FULL_SCREEN_IMAGE flow.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import common.FragmentSwitcher

class FullScreenImageActivity : BaseActivity() {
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
   * A non-null state of any other type returns false without reaching the base class; only a null
   * state is passed to super.
   */
  override fun handleFlowState(flowState: FlowState?): Boolean {
    flowState?.let { state ->
      when (state.getFlowState()) {
        FlowStates.FULL_SCREEN_IMAGE -> {
          val fragment = FullScreenImageFragment()
          fragment.setFlowState(state)
          // The flow state's string doubles as the fragment tag.
          fragmentSwitcher.showFragment(fragment, state.getFlowState().string)
        }
        else -> return false
      }
      return true
    }
    return super.handleFlowState(flowState)
  }
}
