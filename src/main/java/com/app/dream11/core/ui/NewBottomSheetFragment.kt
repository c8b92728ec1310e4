/*
 * Follows the same presenter-driven bottom sheet pattern as BaseBottomSheetFragment. onCreate
 * obtains the presenter, applies the theme and restores flowState. onCreateView inflates the
 * binding once, registers handlers through onResume, starts the presenter and creates a progress
 * indicator. Unlike the other base, it sets no performance params and does not finish the activity
 * on dismiss. Progress changes are run on the Android main thread, and messages go through the
 * snackbar helper with the context chosen by contextForToast.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.ErrorModel.Error as ErrorMessage
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import io.reactivex.Completable
import base.BasePresenter
import io.reactivex.disposables.Disposable
import com.app.dream11.model.ErrorModel as ErrorResult
import o.ProgressBarController as ProgressIndicator
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import o.ErrorHandler as SnackbarHelper
import o.SnackbarHelper as SnackbarUtils
import com.app.dream11Pro.R

abstract class NewBottomSheetFragment<T>(val isFullScreen: Boolean = false) : BottomSheetDialogFragment() {
    private val FLOW_STATE = "flowState"
    var flowState: FlowState? = null
    protected var binding: ViewDataBinding? = null
    lateinit var mPresenter: BasePresenter<T>
    /**
     * Null until onCreateView creates it, so progress calls made earlier do nothing.
     */
    private var progressbar: ProgressIndicator? = null
    lateinit var disposable: Disposable
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = getPresenter()
        setSheetStyle()
        updateFlowStateIfNull(savedInstanceState)
    }

    abstract fun getPresenter(): BasePresenter<T>
    abstract fun getFragmentLayout(): Int
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view and is inflated once; a recreated view reuses the same
        // root, bound to that view's lifecycle owner.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false)
        }
        binding?.lifecycleOwner = viewLifecycleOwner
        disposable = mPresenter.onResume(this::onFlowStateChange,
                this::onPageVMUpdate,
                this::onError,
                this::onSuccessMessage,
                this::onWarningMessage,
                this::showHideProgressBar,
                this::onViewEvent)
        // A flowState already present, whether set by a caller or restored in onCreate, is kept.
        updateFlowStateIfNull(savedInstanceState)
        mPresenter.onStart(flowState)
        // A new indicator is built on each view creation and replaces the previous one.
        progressbar = ProgressIndicator(context)
        return binding?.root
    }

    abstract fun onPageVMUpdate(vm: T)
    open fun setSheetStyle() {
        // theme resource for the sheet dialog
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        disposable.dispose()
        mPresenter.onDestroy()
        super.onDestroyView()
    }

    protected open fun afterPageVM() {}
    open fun onError(errorModel: ErrorResult) {
        binding?.root?.let { root ->
            val dataError = errorModel.error as ErrorMessage
            SnackbarUtils.show(contextForToast, root, "", dataError.message, false)
        }
    }

    open fun onViewEvent(event: Any?) {}
    open fun onSuccessMessage(msg: String) {
        binding?.root?.let { root ->
            SnackbarUtils.show(contextForToast, root, "", msg, true)
        }
    }

    open fun onWarningMessage(s: String?) {
        binding?.root?.let { root ->
            SnackbarUtils.showWarning(contextForToast, root, "", s)
        }
    }

    val contextForToast: Context?
        get() = if (context is BaseActivity) (context as BaseActivity).baseContext else context

    fun onFlowStateChange(flowState: FlowState) {
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) is FlowState) {
            if (flowState == null) {
                flowState = savedInstanceState.getSerializable(FLOW_STATE) as FlowState
            }
        }
    }

    open fun showHideProgressBar(show: Boolean) {
        // The action runs on the main thread when subscribed, so callers on any thread may toggle
        // the indicator. The returned Disposable is not kept.
        Completable.fromAction {
            if (show) {
                progressbar?.show()
            } else {
                progressbar?.hide()
            }
        }.subscribeOn(SchedulerProvider.mainThread()).subscribe()
    }

    protected open fun setCancelableProgressBar(cancellable: Boolean) {
        // Posted to the main thread in the same way as showHideProgressBar.
        Completable.fromAction { progressbar?.setCancelable(cancellable) }.subscribeOn(SchedulerProvider.mainThread()).subscribe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (flowState != null) {
            outState.putSerializable(FLOW_STATE, flowState as Serializable?)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only calls super, so dismissing never finishes the host activity here.
        super.onDismiss(dialog)
    }

    open fun showError(view: View?, errorMessageModel: ErrorModel?, showAsSnackBar: Boolean) {
        // Passes the snackbar choice to the error handler; onError above does not go through this
        // method.
        SnackbarHelper.getInstance().showError(view, errorMessageModel, showAsSnackBar)
    }
}
