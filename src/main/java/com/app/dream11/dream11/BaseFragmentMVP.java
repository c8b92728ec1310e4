/*
 * Abstract fragment base that connects a data-bound layout to a BasePresenter of the page
 * view-model type. onCreate builds a non-cancelable progress dialog, restores the saved FlowState
 * if none is set, and takes the presenter from the subclass; onCreateView inflates the binding
 * once, subscribes to presenter data events and starts the presenter with the current flow state.
 * onResume subscribes the fragment's callbacks through presenter.onResume and onPause disposes
 * that subscription. onDestroyView drops the result listener and data subscription, and onDestroy
 * tears down the presenter and binding.
 */
package com.app.dream11.dream11;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import android.app.ProgressDialog;

import base.BasePresenter;
import com.app.dream11.model.ErrorModel;
import common.InstanceIds;
import common.PerformanceParams;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragmentMVP<T> extends BaseFragment implements BasePresenter.FlowStateForResultListener {

    private static final String FLOW_STATE = "flowState";
    /**
     * Null in onCreate and again in onDestroy, but kept through onDestroyView, so a view rebuilt
     * from the back stack reuses the existing binding.
     */
    ViewDataBinding binding = null;
    BasePresenter<T> presenter;
    ProgressDialog progressable;
    /**
     * Assigned in onResume and disposed in onPause.
     */
    Disposable disposable;
    private Disposable dataDisposable;
    /**
     * Group-invite deeplink held until onCreateView can dispatch it, then cleared.
     */
    private FlowState deeplinkflowState=null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressable = new ProgressDialog(getContext());
        progressable.setCancelable(false);
        // The flow state must be restored before getPresenter and the performance params, since
        // getPrevScreenNameFromFlowState reads it.
        updateFlowStateIfNull(savedInstanceState);
        this.presenter = getPresenter();
        // Must follow the presenter assignment, because it calls the presenter when tracking is
        // enabled.
        setPerformanceCommonParamsToPresenter();
        binding = null;
    }

    public void setDeeplinkflowState(FlowState flowState) {
        deeplinkflowState=flowState;
    }

    public void setPerformanceCommonParamsToPresenter() {

        if (shouldTrackPerformanceEvents()) {
            String normalizedImplId = InstanceIds.normalize(getLoadInstanceIdComponentName());
            // Reads getFlowState().getExtras(), so a tracked screen needs a non-null flow state by
            // this point.
            String prevScreenName = getPrevScreenNameFromFlowState();
            PerformanceParams performanceCommonParams =
                    new PerformanceParams(normalizedImplId, prevScreenName,
                            getActiveScreenName());
            presenter.setPerformanceCommonParams(performanceCommonParams);
        }
    }

    private void updateFlowStateIfNull(Bundle savedInstanceState) {

        // The instanceof test also rejects a missing key, and the saved state only fills in when
        // setFlowState has not already supplied one.
        if (savedInstanceState != null && savedInstanceState
                .getSerializable(FLOW_STATE) instanceof FlowState && getFlowState() == null) {
            setFlowState((FlowState) savedInstanceState.getSerializable(FLOW_STATE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        boolean viewRecreated = false;
        // viewRecreated is true only when a new binding is inflated; a reused binding reports
        // false to postViewCreated.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false);
            binding.setLifecycleOwner(this);
            viewRecreated = true;
        }

        presenter.setFlowStateForResultListener(this);
        // A fresh data subscription is made on every view creation and disposed in onDestroyView.
        dataDisposable = presenter.onCreateView(this::onDataViewEvent);

        updateFlowStateIfNull(savedInstanceState);
        rootView = binding.getRoot();
        postViewCreated(viewRecreated, savedInstanceState);
        presenter.onStart(getFlowState());
        postPresenterStart();
        // Dispatches only when the stored deeplink is GROUP_INVITE, the current flow is not, and
        // the groupId is non-empty; an empty id keeps the deeplink for the next onCreateView. The
        // host must be a ReactHomeActivity.
        if(deeplinkflowState!= null && deeplinkflowState.getFlowState()== FlowStates.GROUP_INVITE && getFlowState().getFlowState()!= FlowStates.GROUP_INVITE){
            String id = deeplinkflowState.getString("groupId");
            if(!"".equals(id)) {
                GroupInvitePopupFlowState flowState =
                        new GroupInvitePopupFlowState(id);
                ((ReactHomeActivity) getBaseActivity()).handleFlowState(flowState);
                deeplinkflowState = null;
            }
        }
        return rootView;
    }

    public void onDataViewEvent(Object event) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Read back by updateFlowStateIfNull after recreation.
            outState.putSerializable(FLOW_STATE, getFlowState());
        }
        super.onSaveInstanceState(outState);
    }

    public void postViewCreated(boolean viewRecreated, Bundle savedInstanceState) {
        //for subclass
    }

    @Override
    public void onDestroyView() {
        // BaseFragment detaches rootView from its parent first; only afterwards is rootView
        // cleared here.
        super.onDestroyView();
        try {
            presenter.setFlowStateForResultListener(null);

            if (dataDisposable != null && !dataDisposable.isDisposed()) {
                dataDisposable.dispose();
            }
        } catch (Exception e) {
            // The reference is dropped only when releasing the listener or disposing throws.
            dataDisposable = null;
            e.printStackTrace();
        }
        presenter.unsubscribe();
        rootView = null;
    }


    public abstract int getFragmentLayout();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Relies on onResume having assigned disposable, which the lifecycle guarantees before
        // onPause.
        disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        showToolBar();
        // Registers seven callbacks in a fixed order that must match the presenter's onResume
        // parameters.
        disposable = presenter.onResume(this::onFlowStateChange, this::onPageVMUpdate, this::onError,
                this::onSuccessMessage, this::onWarningMessage, this::showHideProgressBar, this::onViewEvent);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showHideProgressBar(Boolean show) {
        if (show) {
            progressable.show();
        } else {
            // hide keeps the dialog for reuse; it is dismissed only in onDestroy.
            progressable.hide();
        }
    }

    protected void setProgressbarMessage(String message) {
        progressable.setMessage(message);
    }

    public void onError(ErrorModel errorInfo) {
        showError(rootView, errorInfo);
    }

    public ViewDataBinding getRootBinding() {
        return binding;
    }

    public abstract BasePresenter<T> getPresenter();

    @Deprecated
    public void onViewEvent(Object toEvent) {
    }

    public void onFlowStateChange(FlowState state) {
        getBaseActivity().performFlowOperation(state);
    }

    public void onSuccessMessage(String message) {
        // Uses the binding root, which is non-null from onCreateView until onDestroy.
        showSnackBar(binding.getRoot(), "", message, true);
    }


    public void onWarningMessage(String message) {
        showWarningSnackBar(binding.getRoot(), "", message);
    }

    public abstract void onPageVMUpdate(T o);

    @Override
    public void onDestroy() {
        if (progressable != null) {
            progressable.dismiss();
        }
        // The presenter is nulled after its own teardown, so no lifecycle method may use it once
        // onDestroy runs.
        presenter.onDestroy();
        presenter = null;
        binding = null;
        super.onDestroy();
    }

    public void postPresenterStart() {

    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void postFlowStateResult(FlowStateResult result) {
        getBaseActivity().setResultAndFinish(result);
    }

    @Override
    public Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
        return getBaseActivity().performFlowOperationForResult(flowState);
    }

    /**
     * Override it for each fragment which you wish to track
     */
    public String getLoadInstanceIdComponentName(){
        return getActiveScreenName();
    }

    public String getPrevScreenNameFromFlowState(){
        // Priority is the sourcestate's flow-state string, then sources.toString(), then the
        // "source" argument, then getDefaultSource(); for example, with no sourcestate and sources
        // "home" the result is "home".
        Serializable sources = (Serializable) getFlowState().getExtras().get("sources");
        FlowState sourceState = (FlowState) getFlowState().getExtras().get("sourcestate");
        if(sourceState!=null && !TextUtils.isEmpty(sourceState.getFlowState().getString()))
            return sourceState.getFlowState().getString();
        else if(sources!=null && !TextUtils.isEmpty(sources.toString()))
            return sources.toString();
        else if (getArguments()!=null && getArguments().containsKey("source")) {
            return requireArguments().getString("source");
        }else return getDefaultSource();
    }

    public String getDefaultSource()
    {
        return "";
    }

    /**
     * Override and return true if you want to track performance for this screen
     */
    public boolean shouldTrackPerformanceEvents(){
        // With the default false, onCreate skips building PerformanceParams entirely.
        return false;
    }

}
