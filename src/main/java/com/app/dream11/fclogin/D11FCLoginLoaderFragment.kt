/*
 * Shows a React fragment's view inside a FrameLayout, covered by a full-screen grey layer that
 * loops a Lottie logo until the presenter asks for removeLoader. onCreate creates the root layout
 * and gets the presenter from PresenterFactory. onCreateView returns the root at once and posts
 * the work of adding the React view and the loader layer, so both appear after the method returns.
 * removeLoader also posts its work, hiding and detaching the layer and then calling
 * presenter.onLoaderRemoved.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.app.dream11.dream11.BaseActivity
import com.app.dream11Pro.R
import com.garmeza.react.D11ReactFragment
import common.D11FCLoginLoaderPresenter
import common.LoaderView
import common.PresenterCallback
import common.PresenterFactory

class D11FCLoginLoaderFragment : D11ReactFragment(), LoaderView {

  lateinit var presenter: D11FCLoginLoaderPresenter

  lateinit var rootView: FrameLayout

  /**
   * Assigned only in buildLoaderView; removeLoader reads it, so that read expects the posted build
   * to have run first, since a lateinit read before assignment throws.
   */
  lateinit var progressBarLayout: FrameLayout

  private fun buildLoaderView(): FrameLayout {
    progressBarLayout = FrameLayout(requireContext())
    progressBarLayout.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )
    progressBarLayout.setBackgroundColor(
        ContextCompat.getColor(
            progressBarLayout.context,
            R.color.Grey800
        )
    )

    // The MATCH_PARENT by WRAP_CONTENT values are replaced in apply, leaving a 150 by 150 pixel
    // view centered in the overlay.
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
      width = 150
      height = 150
      gravity = Gravity.CENTER
    }

    val lottieAnimationView = LottieAnimationView(activity).apply {
      this.layoutParams = layoutParams
      setAnimation(R.raw.d11_logo)
      loop(true)
      playAnimation()
    }

    progressBarLayout.addView(lottieAnimationView)
    return progressBarLayout
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Created in onCreate rather than onCreateView, so every onCreateView returns the same
    // FrameLayout.
    rootView = FrameLayout(requireContext())
    presenter =
      PresenterFactory.getInstance().getD11FCLoginLoaderPresenter(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // indexOfChild gives -1 when the view is not already a child of rootView, and only then is the
    // adding posted.
    if (rootView.indexOfChild(super.onCreateView(inflater, container, savedInstanceState)) == -1) {
      PresenterCallback.post {
        rootView.addView(super.onCreateView(inflater, container, savedInstanceState))
        rootView.addView(buildLoaderView())
      }
    }
    return rootView
  }

  override fun onResume() {
    super.onResume()
    (parentFragment?.activity as? BaseActivity)?.hideToolbar()
  }

  override fun removeLoader() {
    PresenterCallback.post {
      // The first run sets the layer to GONE, so a repeated call skips the block and
      // onLoaderRemoved runs once per loader layer.
      if (progressBarLayout.visibility == View.VISIBLE) {
        progressBarLayout.visibility = View.GONE
        rootView.removeView(progressBarLayout)
        presenter.onLoaderRemoved()
      }
    }
  }


}
