/*
 * Provides a generic bottom sheet dialog that inflates a data-bound layout, connects it to a
 * screen presenter and renders the presenter's output. Construction inflates the layout and sets
 * up dragging and peek height, and onCreate obtains the presenter. Each show subscribes the
 * presenter's callbacks and starts it with the stored FlowState, and each dismiss disposes those
 * subscriptions. The callbacks push view models into the binding, hand flow states to the host
 * BaseActivity, show errors or snackbars and toggle a progress dialog. Flow requests that need a
 * result are forwarded to the activity as an Observable.
 */
package o

import o.PresenterDataEvent as ViewEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.customviews.NoDraggBehaviourBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import base.BasePresenter
import com.app.dream11.model.ErrorModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * T is the page view-model type shared by the presenter's updates, pageVM and the binding
 * variable.
 */
abstract class BaseBottomSheetDialog<T> : BottomSheetDialog, BasePresenter.FlowStateForResultListener
{
    var pageVM: T? = null
    protected var presenter: BasePresenter<T>? = null
    protected var binding: ViewDataBinding? = null

    private var progressbar: ProgressBarController? = null

    // Hands out a live container; a missing or disposed one is replaced and kept
    var compositeDisposable: CompositeDisposable? = null
        get() {
            if (field == null || field!!.isDisposed)
            {
                field = CompositeDisposable()
            }
            return field
        }

    private lateinit var activity: BaseActivity
    private var isDraggingBehaviourEnabled: Boolean = true

    var isFullScreen: Boolean = true

    private lateinit var flowState: FlowState

    // initView runs inside the constructor, so getLayout and any initView override execute before
    // a subclass's own property initializers.
    constructor(activity: BaseActivity, isDraggingBehaviourEnabled: Boolean = true, flowState: FlowState, isFullScreen: Boolean = true) : super(activity)
    {
        this.activity = activity
        this.isDraggingBehaviourEnabled = isDraggingBehaviourEnabled
        this.flowState = flowState
        this.isFullScreen = isFullScreen
        initView()
    }

    // Same as the other constructor but passes a theme to the dialog; initView again runs during
    // construction.
    constructor(activity: BaseActivity, isDraggingBehaviourEnabled: Boolean = true, flowState: FlowState, isFullScreen: Boolean, theme: Int) : super(activity, theme)
    {
        this.activity = activity
        this.isFullScreen = isFullScreen
        this.isDraggingBehaviourEnabled = isDraggingBehaviourEnabled
        this.flowState = flowState
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        presenter = getScreenPresenter()
    }

    open fun initView()
    {
        val lInflater = LayoutInflater.from(activity)
        // Inflated without a parent; the root only gains a parent once setContentView wraps it in
        // the sheet container.
        binding = DataBindingUtil.inflate(lInflater, getLayout(), null, false)
        progressbar = ProgressBarController(activity)
        progressbar?.setCancelable(false)
        binding?.root?.run { this@BaseBottomSheetDialog.setContentView(this);
            val bottomSheetBehavior: BottomSheetBehavior<*>
            if (!isDraggingBehaviourEnabled)
            {
                // Swaps the container's CoordinatorLayout behavior before reading it back, so the
                // behavior returned below is the non-dragging one.
                val layoutParams = (binding?.root?.parent as View).layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.behavior = NoDraggBehaviourBottomSheet<View>()
                bottomSheetBehavior = NoDraggBehaviourBottomSheet.from(this.parent as View)
            } else
            {
                bottomSheetBehavior = BottomSheetBehavior.from(this.parent as View)
            }
            if (isFullScreen)
            {
                // Multiplying by 100 and dividing by 100 leaves the display height unchanged, e.g.
                // 1920 becomes 192000 and then 1920, so the sheet peeks at full height.
                bottomSheetBehavior.setPeekHeight(activity.windowManager.defaultDisplay.height.times(100).div(100))
            } else
            {
                // PEEK_HEIGHT_AUTO lets the Material library choose the collapsed height.
                bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
            }
        }


        // Runs on every show, so each show creates a fresh presenter subscription.
        setOnShowListener {
            initializeBottomSheet()
        }

        setOnDismissListener {
            // Disposing here means the next show gets a new container from the compositeDisposable
            // getter.
            if (compositeDisposable != null && !compositeDisposable!!.isDisposed)
            {
                compositeDisposable?.dispose()
            }
            onHide()
        }
    }

    private fun initializeBottomSheet()
    {
        // If onCreate has not set a presenter yet, nothing is subscribed and no disposable is
        // tracked.
        val disposable: Disposable? = presenter?.onResume(::onFlowStateChange, ::onPageVMUpdate, ::onError, ::onSuccessMessage, ::onWarningMessage, ::showHideProgressBar, ::onViewEvent)
        // The callbacks are subscribed before the presenter is started with the flow state.
        presenter?.onStart(flowState)

        if (disposable != null)
        {
            compositeDisposable?.add(disposable)
        }
        onShow()

    }

    protected fun onFlowStateChange(flowState: FlowState)
    {
        if (this.activity is BaseActivity)
        {
            (this.activity as BaseActivity).performFlowOperation(flowState)
        }
    }

    protected fun onPageVMUpdate(pageVM: T?)
    {
        this.pageVM = pageVM
        // Ids of zero or below skip the binding, but pageVM is still stored and afterPageVM still
        // runs.
        if (getBindingVariableId() > 0)
        {
            binding?.setVariable(getBindingVariableId(), this.pageVM)
        }
        afterPageVM()
    }

    protected fun onError(error: ErrorModel)
    {
        // Errors are shown only while a binding root exists.
        binding?.root?.let { ErrorDisplay.instance.show(it, error) }
    }


    protected fun onSuccessMessage(message: String)
    {
        binding?.root?.let { SnackbarHelper.show(activity, it, "", message, true) }
    }

    protected open fun onWarningMessage(message: String?)
    {
        binding?.root?.let { SnackbarHelper.showWarning(activity, it, "", message) }
    }

    protected fun showHideProgressBar(show: Boolean)
    {
        // subscribeOn the main thread runs the show or hide there even when the presenter calls
        // from another thread.
        Observable.fromCallable {
            if (show)
            {
                progressbar?.show()
            } else
            {
                progressbar?.hide()
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    protected open fun afterPageVM()
    {

    }

    open fun onViewEvent(any: Any?)
    {
        when (any)
        {
            is ViewEvent ->
            {
                when (any.id)
                {
                    // For this id, the event data is used as the progress message when it is a
                    // String; otherwise the string resource is used.
                    3 ->
                    {
                        // 2131887291 is R.string.network_call
                        setProgressbarMessage(any.data as? String ?: activity.getString(2131887291))
                    }
                }
            }
        }
    }

    fun showLoader()
    {
        progressbar?.show()
    }

    fun hiderLoader()
    {
        progressbar?.hide()
    }

    protected open fun onShow()
    {

    }

    open fun onHide()
    {

    }

    abstract fun getLayout(): Int

    /**
     * Gets the variable id to be set for the data binding
     *
     * @return variableId
     */
    abstract fun getBindingVariableId(): Int

    /**
     * Gets the presenter for the screen
     *
     * @return BasePresenter
     */
    abstract fun getScreenPresenter(): BasePresenter<T>


    fun setProgressbarMessage(message: String)
    {
        progressbar?.setMessage(message)
    }

    // Delegates to the host activity, which produces the result stream.
    override fun postFlowStateForGettingResult(flowState: FlowState): Observable<FlowStateResult>
    {
        return activity.performFlowOperationForResult(flowState)
    }

    // Does nothing; results arriving here are ignored unless a subclass overrides it.
    override fun postFlowStateResult(result: FlowStateResult?)
    {

    }

}
