/*
 * Shows a full-screen image, driven by a presenter fetched lazily from the factory. Each page VM
 * update sets the VM on the root binding and installs the binding's toolbar as the action bar when
 * the root binding is a FullScreenImageBinding. It then shows the back arrow and hides the
 * toolbar.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import android.view.View
import com.app.dream11.dream11.BaseFragmentMVP
import common.FullScreenImageBinding
import common.FullScreenImageVM
import common.PresenterFactory as Scope
import base.BasePresenter as StringDef

class FullScreenImageFragment : BaseFragmentMVP<FullScreenImageVM>() {
  private val imagePresenter by lazy {
    Scope.getInstance()
      .fullScreenImagePresenter()
  }
  private var binding: FullScreenImageBinding? = null

  override fun getFragmentLayout(): Int {
    return R.layout.fragment_full_screen_image
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The safe cast leaves binding null for other binding types, and updatePage then skips the
    // action bar step.
    binding = rootBinding as? FullScreenImageBinding
  }

  override fun getPresenter(): StringDef<FullScreenImageVM> {
    return imagePresenter
  }

  fun updatePage(pageWrapper: FullScreenImageVM?) {
    // The VM, possibly null, goes onto the root binding directly, so this step works even when
    // binding is null.
    rootBinding.setVariable(53, pageWrapper)
    binding?.let {
      baseActivity.setSupportActionBar(it.toolbar)
    }
    baseActivity.showBackArrow()
    hideToolBar()
  }

  override fun onPageVMUpdate(vm: FullScreenImageVM?) {
    updatePage(vm as FullScreenImageVM?)
  }
}
