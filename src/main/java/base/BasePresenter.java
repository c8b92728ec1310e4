package base;

import androidx.databinding.ObservableField;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.subjects.PublishSubject;

public abstract class BasePresenter<T> {
  private PublishSubject<Object> dataPublishSubject = PublishSubject.create();
  protected ObservableField<PerformanceParams> performanceCommonParams = new ObservableField<>();
  private PublishSubject<Object> viewEventSubject = PublishSubject.create();
  private PublishSubject<ErrorResult> errorSubject = PublishSubject.create();
  private PublishSubject<FlowState> flowStateSubject = PublishSubject.create();
  private StickySubject<T> pageVMSubject = StickySubject.create();
  private PublishSubject<String> successMessageSubject = PublishSubject.create();
  private PublishSubject<String> warningMessageSubject = PublishSubject.create();
  private StickySubject<Boolean> progressBarSubject = StickySubject.create();
  public T pageVM;
  public FlowState flowState;
  private FlowStateForResultListener flowStateForResultListener;
  private DisposableBag compositeDisposable;

  public void setFlowStateForResultListener(FlowStateForResultListener flowStateForResultListener) {
    this.flowStateForResultListener = flowStateForResultListener;
  }

  public abstract T initializeVM();

  /**
   * Only the first call builds the page VM. Later calls just swap in the new flow state and keep
   * the existing VM, so state survives a restart.
   */
  public void onStart(FlowState flowState) {
    this.flowState = flowState;
    if (pageVM == null) {
      pageVM = initializeVM();
      postPageVM(pageVM);
    }
  }

  public void onPause() {

  }

  public void onDestroy() {

  }

  /**
   * Data events go only through this subscription, not through onResume. The caller must dispose
   * the returned handle.
   */
  public DisposableHandle onCreateView(final ValueConsumer<Object> onViewEvent) {
    return dataPublishSubject.Instrument(UiSchedulers.mainThread())
        .values(onViewEvent, this::onErrorOnSubscribe);
  }

  protected DisposableBag getCompositeDisposable() {
    configureDisposable();
    return compositeDisposable;
  }

  // Creates a fresh bag when none exists yet or the previous one was disposed.
  private DisposableBag configureDisposable() {
    if (compositeDisposable == null || compositeDisposable.isDisposed()) {
      compositeDisposable = new DisposableBag();
    }
    return compositeDisposable;
  }

  /**
   * Work runs on a background scheduler and callbacks run on the main thread. The bag is recreated
   * if unsubscribe() already disposed it, so subscribing again after teardown still works.
   */
  protected <K> void subscribe(final EventStream<K> observable,
                               final ValueConsumer<K> observer,
                               final ValueConsumer<Throwable> onErrorConsumer,
                               final CompletionAction onComplete) {
    configureDisposable().add(observable
        .subscribeOn(WorkSchedulers.background())
        .observeOn(UiSchedulers.mainThread())
        .subscribe(observer, onErrorConsumer, onComplete));
  }

  public void unsubscribe() {
    try {
      if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
        compositeDisposable.dispose();
        // Clearing the field lets configureDisposable start a fresh bag on the next subscribe.
        compositeDisposable = null;
      }
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
  }

  /**
   * This default ignores every error reaching a view subscription unless a subclass overrides it.
   */
  protected void onErrorOnSubscribe(Throwable throwable) {

  }

  protected T getPageVM() {
    return pageVM;
  }

  public void postPageVM(T pageVM) {
    // The field is set before emitting, so subscribers that call getPageVM() see the value being
    // delivered.
    this.pageVM = pageVM;
    this.pageVMSubject.onNext(pageVM);
  }

  public void postViewEvent(Object viewEvent) {
    viewEventSubject.onNext(viewEvent);
  }

  protected void postFlowState(FlowState flowState) {
    flowStateSubject.onNext(flowState);
  }

  public void postError(ErrorResult errorResult) {
    errorSubject.onNext(errorResult);
  }

  public void postError(String errorMessage) {
    errorSubject.onNext(ErrorResultFactory.createErrorResultFromMessage(errorMessage));
  }

  public void postDataViewEvent(final Object dataViewEvent) {
    dataPublishSubject.onNext(dataViewEvent);
  }

  public void postSuccessMessage(String successMessage) {
    successMessageSubject.onNext(successMessage);
  }

  public void postWarningMessage(String warningMessage) {
    warningMessageSubject.onNext(warningMessage);
  }

  public void showHideProgressBar(boolean shouldShow) {
    progressBarSubject.onNext(shouldShow);
  }

  /**
   * Returns a new bag that the caller owns and must dispose, usually on pause. unsubscribe() never
   * touches it. The PublishSubject streams drop anything posted while no view is subscribed. Only
   * the page VM and progress streams go through StickySubject.
   */
  public DisposableHandle onResume(ValueConsumer<FlowState> onFlowState,
                                   ValueConsumer<T> onPageVM,
                                   ValueConsumer<ErrorResult> onError,
                                   ValueConsumer<String> onSuccessMessage,
                                   ValueConsumer<String> onWarningMessage,
                                   ValueConsumer<Boolean> onProgress,
                                   ValueConsumer<Object> onViewEvent) {
    DisposableBag compositeDisposable = new DisposableBag();
    compositeDisposable.add(pageVMSubject.observeOn(UiSchedulers.mainThread())
        .subscribe(onPageVM, this::onErrorOnSubscribe));
    compositeDisposable.add(flowStateSubject.Instrument(UiSchedulers.mainThread())
        .values(onFlowState, this::onErrorOnSubscribe));
    compositeDisposable.add(errorSubject.Instrument(UiSchedulers.mainThread())
        .values(onError, this::onErrorOnSubscribe));
    compositeDisposable.add(successMessageSubject.Instrument(UiSchedulers.mainThread())
        .values(onSuccessMessage, this::onErrorOnSubscribe));
    compositeDisposable.add(warningMessageSubject.Instrument(UiSchedulers.mainThread())
        .values(onWarningMessage, this::onErrorOnSubscribe));
    compositeDisposable.add(progressBarSubject.observeOn(UiSchedulers.mainThread())
        .subscribe(onProgress, this::onErrorOnSubscribe));
    compositeDisposable.add(viewEventSubject.Instrument(UiSchedulers.mainThread())
        .values(onViewEvent, this::onErrorOnSubscribe));
    return compositeDisposable;
  }

  /**
   * Returns an empty string when there is no flow state or source state.
   */
  protected String getSource() {
    if (flowState != null && flowState.getSourceState() != null) {
      return flowState.getSourceState().getFlowState().toString();
    }
    return "";
  }

  /**
   * May return null before onStart has run.
   */
  public FlowState getFlowState() {
    if (flowState != null) {
      return flowState;
    }

    return null;
  }

  /**
   * Returns null when no listener is set, so callers must check for null before subscribing.
   */
  protected EventStream<FlowStateResult> postFlowStateForResult(
      FlowState flowState) {
    if (flowStateForResultListener != null) {
      return flowStateForResultListener.postFlowStateForGettingResult(flowState);
    }

    return null;
  }

  protected void postResult(FlowStateResult flowStateResult) {
    if (flowStateForResultListener != null) {
      flowStateForResultListener.postFlowStateResult(flowStateResult);
    }
  }

  public void setPerformanceCommonParams(PerformanceParams performanceCommonParams) {
    this.performanceCommonParams.set(performanceCommonParams);
  }

  public ObservableField<PerformanceParams> getPerformanceCommonParams() {
    return performanceCommonParams;
  }

  public interface FlowStateForResultListener {
    EventStream<FlowStateResult> postFlowStateForGettingResult(FlowState flowState);

    void postFlowStateResult(FlowStateResult flowStateResult);
  }
}
