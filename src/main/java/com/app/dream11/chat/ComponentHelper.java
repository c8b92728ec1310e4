/*
 * Inflates a layout into a given ViewGroup and drives a CustomViewBasePresenter from that view's
 * window attach and detach events. The constructor inflates the layout, fetches the presenter from
 * the subclass, adds the root view and starts the presenter. On attach, this object registers as
 * the presenter's flow-state listener, pushes the page VM into the binding, and subscribes to view
 * events and flow-state changes. On detach, those steps are undone. Flow states go to the
 * BaseActivity found by unwrapping the component's context.
 */
package com.app.dream11.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import base.BasePresenter.FlowStateForResultListener;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * An abstraction on top of CustomViewBasePresenter that binds the component's layout and ties the
 * presenter's lifecycle to the component's window attach state.
 */
public abstract class ComponentHelper<T> implements FlowStateForResultListener {

    /**
     * The host view that receives the inflated layout and whose attach state drives the presenter.
     */
    private final ViewGroup component;
    private ViewDataBinding rootBinding;
    private CustomViewBasePresenter<T> presenter;
    /**
     * Holds the subscription returned by presenter.onResume on attach; it is disposed on detach.
     */
    private Disposable disposable;

    public ComponentHelper(ViewGroup component) {
        Intrinsics.checkNotNullParameter(component, "component");
        this.component = component;
        // initView calls the abstract getLayout from inside the constructor, so subclass overrides
        // run before the subclass's own fields are initialized and must not rely on them. The same
        // holds for getScreenPresenter on the next line.
        initView();
        
        presenter = getScreenPresenter();
        this.component.addView(rootBinding == null ? null : rootBinding.getRoot());
        if (this.presenter != null) {
            presenter.onStart();
        }

        // Adding the listener does not report an attachment that already happened, so if the
        // component is already attached, onAttached first runs on the next attach.
        this.component.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                onDetached();
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                onAttached();
            }
        });
    }

    public abstract CustomViewBasePresenter<T> getScreenPresenter();

    public abstract int getBindingVariableId();

    public abstract int getLayout();

    protected final ViewDataBinding getRootBinding() {
        return rootBinding;
    }

    protected final void setRootBinding(ViewDataBinding rootBinding) {
        this.rootBinding = rootBinding;
    }

    public final CustomViewBasePresenter<T> getPresenter() {
        return presenter;
    }

    public final void setPresenter(CustomViewBasePresenter<T> presenter) {
        this.presenter = presenter;
    }

    public final Disposable getDisposable$app_proProdRelease() {
        return disposable;
    }

    public final void setDisposable$app_proProdRelease(Disposable disposable) {
        this.disposable = disposable;
    }

    protected final void onAttached() {
        if (presenter != null) {
            presenter.setFlowStateForResultListener(this);
        }
        // The page VM is pushed before subscribing, so the binding shows the current state before
        // any event arrives; with no presenter, null is bound.
        onPageVMUpdate(presenter != null ? presenter.getPageVM() : null);
        disposable = (presenter != null)
                ? presenter.onResume(o -> onViewEvent(o), ComponentHelper.this::onFlowStateChange) : null;
    }

    protected final void onFlowStateChange(FlowState flowState) {
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        Context context = component.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "component.context");
        Context context2 = unwrapContext(context);
        BaseActivity baseActivity = null;
        if (context2 instanceof BaseActivity) {
            baseActivity = (BaseActivity) context2;
        }
        // Without a BaseActivity in the context chain, the flow state is dropped silently.
        if (baseActivity == null) {
            return;
        }
        baseActivity.performFlowOperation(flowState);
    }

    public void onPageVMUpdate(T pageVM) {
        // A binding variable id of zero or less turns binding off, so the VM is never set.
        if (getBindingVariableId() > 0) {
            if (rootBinding != null) {
                rootBinding.setVariable(getBindingVariableId(), pageVM);
            }
        }
    }

    public void onViewEvent(Object o) {
        // The default does nothing beyond rejecting a null event.
        Intrinsics.checkNotNullParameter(o, "o");
    }

    public final Context unwrapContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context context2 = context;
        // Walks the ContextWrapper chain through getBaseContext; for example, a
        // ContextThemeWrapper around a BaseActivity returns the activity after one step.
        while (true) {
            if (context2 instanceof BaseActivity) {
                return context2;
            }
            if (!(context2 instanceof ContextWrapper)) {
                // A chain ending in a context that is neither a wrapper nor a BaseActivity returns
                // that context, which callers treat as no activity.
                return context2;
            }
            context2 = ((ContextWrapper) context2).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context as ContextWrapper).baseContext");
        }
    }

    public final void initView() {
        // The layout is inflated with no parent and without attaching, so the constructor adds the
        // root to the component itself.
        rootBinding =  DataBindingUtil.inflate(LayoutInflater.from(component.getContext()), getLayout(), null, false);
    }

    public final ViewDataBinding getRootViewBinding() {
        return rootBinding;
    }

    public final ViewGroup getComponent() {
        return component;
    }

    @Override
    public Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        Context context = component.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "component.context");
        Context context2 = unwrapContext(context);
        // Returns null rather than an empty Observable when no BaseActivity is found, so callers
        // must check for null.
        return (context2 instanceof BaseActivity) ? ((BaseActivity) context2).performFlowOperationForResult(flowState) : null;
    }

    /**
     * The listener is unregistered first, then the presenter is destroyed and the subscription
     * disposed, so no flow-state result is routed to this helper during teardown.
     */
    protected void onDetached() {
        if (presenter != null) {
            presenter.setFlowStateForResultListener(null);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void postFlowStateResult(FlowStateResult flowStateResult) {
    }
}
