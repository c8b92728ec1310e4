/*
 * Base for presenters that lazily build a view model in onStart and relay view events and
 * FlowState requests to a view through PublishSubjects, delivered on the Android main thread once
 * the view subscribes via onResume; background work goes into a CompositeDisposable that
 * unSubscribe disposes.
 */
package com.app.dream11.chat;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import base.BasePresenter;
import o.InstabugManager;

public abstract class CustomViewBasePresenter<T> {
  private final PublishSubject<FlowState> flowStateSubject = PublishSubject.create();
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private final PublishSubject<Object> viewEventSubject = PublishSubject.create();
  private T pageVM;
  private BasePresenter.FlowStateForResultListener flowStateForResultListener;

  public abstract T initializeVM();

  public T getPageVM() {
    return pageVM;
  }

  public void setPageVM(T pageVM) {
    this.pageVM = pageVM;
  }

  public void postPageVM(T pageVM) {}

  /**
   * The model is built only once, since a later call reuses the stored one, but postPageVM runs on
   * every call; if initializeVM returns null, nothing is posted and the next onStart tries again.
   */
  public final void onStart() {
    if (getPageVM() == null) {
      setPageVM(initializeVM());
    }
    if (getPageVM() != null) {
      postPageVM(getPageVM());
    }
  }

  /**
   * Replaces a disposed container, so work added after unSubscribe is still tracked instead of
   * being disposed at once by the dead container.
   */
  protected final CompositeDisposable getCompositeDisposable() {
    if (compositeDisposable.isDisposed()) {
      compositeDisposable = new CompositeDisposable();
    }
    return compositeDisposable;
  }

  public final void unSubscribe() {
    try {
      if (!compositeDisposable.isDisposed()) {
        compositeDisposable.dispose();
      }
    } catch (Exception e) {
      InstabugManager.reportNonFatal(e);
    }
  }

  public final void setFlowStateForResultListener(BasePresenter.FlowStateForResultListener flowStateForResultListener) {
    this.flowStateForResultListener = flowStateForResultListener;
  }

  public final void postViewEvent(Object viewEvent) {
    viewEventSubject.onNext(viewEvent);
  }

  public final void postFlowState(FlowState flowState) {
    flowStateSubject.onNext(flowState);
  }

  /**
   * Returns null, not an empty Observable, when no listener has been set, so callers must check
   * before subscribing.
   */
  protected final Observable<FlowStateResult> postFlowStateForResult(
      FlowState flowState) {
    return this.flowStateForResultListener != null
        ? this.flowStateForResultListener.postFlowStateForGettingResult(flowState)
        : null;
  }

  public void onDestroy() {
    unSubscribe();
  }

  protected final void onErrorOnSubscribe(Throwable t) {
    InstabugManager.reportNonFatal(new Exception(t));
  }

  public final Disposable onResume(
      Consumer<Object> viewEventConsumer,
      Consumer<FlowState> flowStateConsumer) {
    // Events posted while nothing is subscribed are lost, because PublishSubject does not replay
    // them. This container is separate from the field, so unSubscribe and onDestroy leave it
    // running, and the caller must dispose the returned Disposable.
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    compositeDisposable.add(this.viewEventSubject
        .observeOn(AndroidSchedulers
            .mainThread())
        .subscribe(viewEventConsumer, (it) -> {
          onErrorOnSubscribe(it);
        }));
    compositeDisposable.add(this.flowStateSubject
        .observeOn(AndroidSchedulers
            .mainThread())
        .subscribe(flowStateConsumer, (it) -> {
          onErrorOnSubscribe(it);
        }));
    return compositeDisposable;
  }
}
