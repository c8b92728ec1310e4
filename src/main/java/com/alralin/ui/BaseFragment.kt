package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import internal.AnalyticsManager

/**
 * The SDK's fragments: the view comes from the fragment's binding (cleared with the view); the
 * subscriptions in disposables end with the fragment.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var viewBinding: VB? = null
    val binding: VB
        get() = viewBinding!!

    /** The same binding, as the card screens read it. */
    fun binding(): VB = binding

    protected val disposables = CompositeDisposable()

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingInflater(inflater, container, false).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /** Shows title in the host screen's toolbar. */
    fun setTitle(title: String) {
        (activity as? BaseActivity<*>)?.setToolbarTitle(title)
    }

    /** Sends a screen view to the SDK's analytics. */
    fun trackScreen(screenName: String) {
        AnalyticsManager.Companion.trackEvent("ScreenView", mapOf("screenName" to screenName))
    }
}
