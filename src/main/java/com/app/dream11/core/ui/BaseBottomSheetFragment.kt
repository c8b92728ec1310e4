/*
 * Serves as a base for bottom sheet dialogs whose content is a data-binding layout driven by a
 * BasePresenter. onCreate obtains the presenter, applies the sheet theme, restores a saved
 * flowState and, when tracking is on, hands performance params to the presenter. onCreateView then
 * registers the fragment's handlers through the presenter's onResume and starts it with flowState.
 * onDestroyView disposes that registration and destroys the presenter, so each view creation pairs
 * with one teardown. flowState travels through the saved-instance bundle, and dismissing the sheet
 * can finish the host activity.
 */
package com.app.dream11.core.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import base.BasePresenter
import io.reactivex.disposables.Disposable
import com.app.dream11.model.ErrorModel as ErrorResult
import common.PerformanceParams
import common.PerformanceUtils
import o.ErrorHandler as SnackbarHelper
import o.SnackbarHelper as SnackbarUtils
import com.app.dream11Pro.R

abstract class BaseBottomSheetFragment<T> : BottomSheetDialogFragment() {
    private val FLOW_STATE = "flowState"
    /**
     * A caller may set this before onCreate; restore only fills it while it is still null, so such
     * a value wins over the saved one.
     */
    var flowState: FlowState? = null
    protected var binding: ViewDataBinding? = null
    lateinit var mPresenter: BasePresenter<T>
    /**
     * Holds the registration returned by the presenter's onResume; it is replaced on every
     * onCreateView and disposed in onDestroyView.
     */
    lateinit var disposable: Disposable
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = getPresenter()
        setSheetStyle()
        // Restored before the performance setup so that buildSource below sees the saved
        // flowState.
        updateFlowStateIfNull(savedInstanceState)
        setPerformanceCommonParamsToPresenter()
    }

    abstract fun getPresenter(): BasePresenter<T>
    abstract fun getFragmentLayout(): Int
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view and is inflated once; a recreated view reuses the same
        // root, bound to that view's lifecycle owner.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false)
        }
        binding!!.lifecycleOwner = viewLifecycleOwner
        // The presenter receives method references, so overriding one of these handlers changes
        // what the presenter reaches.
        disposable = mPresenter.onResume(this::onFlowStateChange,
                this::onPageVMUpdate,
                this::onError,
                this::onSuccessMessage,
                this::onWarningMessage, this::showHideProgressBar, this::onDataViewEvent)
        // Repeated here, but because restore only fills a null flowState, a value already present
        // is kept.
        updateFlowStateIfNull(savedInstanceState)
        // Started only after the handlers are registered, and flowState may still be null here.
        mPresenter.onStart(flowState)
        return binding!!.root
    }

    abstract fun onPageVMUpdate(vm: T)
    open fun setSheetStyle() {
        // theme resource for the sheet dialog
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        // Undoes the onResume and onStart calls made in onCreateView, before the view itself is
        // torn down.
        disposable.dispose()
        mPresenter.onDestroy()
        super.onDestroyView()
    }

    protected open fun afterPageVM() {}
    open fun onError(errorModel: ErrorResult) {
        // Nothing is shown when no binding exists yet.
        binding?.root?.let { root ->
            SnackbarHelper.getInstance().showError(root, errorModel)
        }
    }

    open fun onDataViewEvent(event: Any?) {}
    open fun onSuccessMessage(msg: String) {
        binding?.root?.let { root ->
            SnackbarUtils.show(context, root, "", msg, true)
        }
    }

    open fun onWarningMessage(s: String?) {
        binding?.root?.let { root ->
            SnackbarUtils.showWarning(context, root, "", s)
        }
    }

    fun onFlowStateChange(flowState: FlowState) {
        // Flow changes are dropped unless the host context is a BaseActivity.
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
        // A missing entry, or one of another type, leaves flowState unchanged.
        if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) is FlowState) {
            if (flowState == null) {
                flowState = savedInstanceState.getSerializable(FLOW_STATE) as FlowState
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null flowState writes no entry, so the next restore leaves the field as it is.
        if (flowState != null) {
            outState.putSerializable(FLOW_STATE, flowState as Serializable?)
        }
        super.onSaveInstanceState(outState)
    }

    fun getRootBinding(): ViewDataBinding {
        // Throws if called before the first onCreateView has inflated the binding.
        return binding!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissFinishActivity()
    }

    open fun onDismissFinishActivity() {
        val fm = activity?.supportFragmentManager
        // With zero back stack entries, dismissing finishes the activity; with one or more entries
        // it does not, and the class named here never does. A null activity makes the count null,
        // so nothing happens.
        if (fm?.backStackEntryCount == 0 && this.javaClass.name != "com.app.dream11.chat.gif.GifBottomSheet") {
            activity?.finish()
        }
    }

    open fun showHideProgressBar(isShow: Boolean) {}
    open fun shouldTrackPerformanceEvents(): Boolean {
        return false
    }

    open fun getLoadInstanceIdComponentName(): String {
        return ""
    }

    open fun getDefaultSource(): String {
        return ""
    }

    open fun setPerformanceCommonParamsToPresenter() {
        // Off by default, so nothing reaches the presenter unless a subclass returns true.
        if (shouldTrackPerformanceEvents()) {
            val loadInstanceId = PerformanceUtils.buildLoadId(getLoadInstanceIdComponentName())
            val source = PerformanceUtils.buildSource(flowState, arguments, getDefaultSource())
            val screenName = activeScreenNme
            val params = PerformanceParams(loadInstanceId, source, screenName)
            mPresenter.setPerformanceCommonParams(params)
        }
    }

    val activeScreenNme: String
        get() {
            val currentActivity = DreamApplication.getInstance().currentActivity
            val screenActivity = currentActivity as? BaseActivity
            // Falls back to this fragment's simple class name when the current activity is not a
            // BaseActivity or has no active screen name.
            return screenActivity?.activeScreenName ?: this::class.java.simpleName
        }
}
