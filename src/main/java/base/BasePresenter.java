/*
 * Base for presenters that own a page view model of type T and push UI state to a view through
 * RxJava subjects. A view calls onStart to create the view model once, then onResume and
 * onCreateView to subscribe; every stream is delivered on the Android main thread. Background work
 * goes through subscribe, which runs on the io scheduler and collects subscriptions in one shared
 * bag that unsubscribe disposes. Results of nested flows pass through an optional
 * FlowStateForResultListener.
 */
package base;

import androidx.databinding.ObservableField;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import com.app.dream11.model.ErrorModel;
import common.ErrorInfo;
import common.PerformanceParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import o.ErrorFeatureResponse;

public abstract class BasePresenter<T> {
  /**
   * Carries data events to the single consumer given to onCreateView; it is a PublishSubject, so
   * events posted before that subscription are dropped.
   */
  private PublishSubject<Object> dataPublishSubject = PublishSubject.create();
  protected ObservableField<PerformanceParams> performanceCommonParams = new ObservableField<>();
  private PublishSubject<Object> viewEventSubject = PublishSubject.create();
  private PublishSubject<ErrorModel> errorSubject = PublishSubject.create();
  private PublishSubject<FlowState> flowStateSubject = PublishSubject.create();
  /**
   * A BehaviorSubject, so a view that subscribes in onResume after onStart still receives the
   * latest view model at once.
   */
  private BehaviorSubject<T> pageVMSubject = BehaviorSubject.create();
  private PublishSubject<String> successMessageSubject = PublishSubject.create();
  private PublishSubject<String> warningMessageSubject = PublishSubject.create();
  /**
   * Also a BehaviorSubject, so a resubscribing view gets the last requested progress-bar
   * visibility.
   */
  private BehaviorSubject<Boolean> progressBarSubject = BehaviorSubject.create();
  public T pageVM;
  public FlowState flowState;
  private FlowStateForResultListener flowStateForResultListener;
  /**
   * Created lazily by configureDisposable and set to null by unsubscribe, so it must not be read
   * directly.
   */
  private CompositeDisposable compositeDisposable;

  public void setFlowStateForResultListener(FlowStateForResultListener flowStateForResultListener) {
    this.flowStateForResultListener = flowStateForResultListener;
  }

  public abstract T initializeVM();

  /**
   * The view model is built only on the first call; later calls only replace flowState, so state
   * survives repeated starts.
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
   * The caller owns the returned Disposable and must dispose it, because the subject holds the
   * consumer until then.
   */
  public Disposable onCreateView(final Consumer<Object> onViewEvent) {
    return dataPublishSubject.observeOn(AndroidSchedulers.mainThread())
        .subscribe(onViewEvent, this::onErrorOnSubscribe);
  }

  /**
   * Returns a live bag even after unsubscribe, because a disposed or absent bag is replaced first.
   */
  protected CompositeDisposable getCompositeDisposable() {
    configureDisposable();
    return compositeDisposable;
  }

  // Creates a fresh bag when none exists yet or the previous one was disposed.
  private CompositeDisposable configureDisposable() {
    if (compositeDisposable == null || compositeDisposable.isDisposed()) {
      compositeDisposable = new CompositeDisposable();
    }
    return compositeDisposable;
  }

  /**
   * Upstream work runs on the io scheduler and results arrive on the main thread, and each
   * subscription joins the shared bag so unsubscribe cancels it.
   */
  protected <K> void subscribe(final Observable<K> observable,
                               final Consumer<K> observer,
                               final Consumer<Throwable> onErrorConsumer,
                               final Action onComplete) {
    configureDisposable().add(observable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer, onErrorConsumer, onComplete));
  }

  public void unsubscribe() {
    try {
      if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
        compositeDisposable.dispose();
        // Clearing the field lets the next subscribe or getCompositeDisposable start a new bag
        // instead of adding to a disposed one, which would dispose additions at once.
        compositeDisposable = null;
      }
    } catch (Exception e) {
      android.util.Log.e("BasePresenter", "unsubscribe", e);
    }
  }

  /**
   * Receives errors from every view subscription; a consumer that throws ends its own subscription
   * and lands here, and this base does nothing with it.
   */
  protected void onErrorOnSubscribe(Throwable throwable) {

  }

  protected T getPageVM() {
    return pageVM;
  }

  /**
   * Replaces the stored view model and notifies current and future view subscribers.
   */
  public void postPageVM(T pageVM) {
    this.pageVM = pageVM;
    this.pageVMSubject.onNext(pageVM);
  }

  public void postViewEvent(Object viewEvent) {
    viewEventSubject.onNext(viewEvent);
  }

  protected void postFlowState(FlowState flowState) {
    flowStateSubject.onNext(flowState);
  }

  public void postError(ErrorModel errorResult) {
    errorSubject.onNext(errorResult);
  }

  public void postError(String errorMessage) {
    errorSubject.onNext(new ErrorModel(errorMessage));
  }

  /** A failure mapped by the features' mapError (o.UserDataManager), shown as its message. */
  public void postError(ErrorFeatureResponse errorResponse) {
    // When the response data is not ErrorInfo, a null message is posted as the error.
    postError(errorResponse.getData() instanceof ErrorInfo ? ((ErrorInfo) errorResponse.getData()).getMessage() : null);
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
   * Each call creates a separate bag of seven main-thread subscriptions that the caller must
   * dispose, usually on pause, or consumers stay attached.
   */
  public Disposable onResume(Consumer<FlowState> onFlowState,
                                   Consumer<T> onPageVM,
                                   Consumer<ErrorModel> onError,
                                   Consumer<String> onSuccessMessage,
                                   Consumer<String> onWarningMessage,
                                   Consumer<Boolean> onProgress,
                                   Consumer<Object> onViewEvent) {
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    compositeDisposable.add(pageVMSubject.observeOn(AndroidSchedulers.mainThread())
        .subscribe(onPageVM, this::onErrorOnSubscribe));
    compositeDisposable.add(flowStateSubject.observeOn(AndroidSchedulers.mainThread())
        .subscribe(onFlowState, this::onErrorOnSubscribe));
    compositeDisposable.add(errorSubject.observeOn(AndroidSchedulers.mainThread())
        .subscribe(onError, this::onErrorOnSubscribe));
    compositeDisposable.add(successMessageSubject.observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccessMessage, this::onErrorOnSubscribe));
    compositeDisposable.add(warningMessageSubject.observeOn(AndroidSchedulers.mainThread())
        .subscribe(onWarningMessage, this::onErrorOnSubscribe));
    compositeDisposable.add(progressBarSubject.observeOn(AndroidSchedulers.mainThread())
        .subscribe(onProgress, this::onErrorOnSubscribe));
    compositeDisposable.add(viewEventSubject.observeOn(AndroidSchedulers.mainThread())
        .subscribe(onViewEvent, this::onErrorOnSubscribe));
    return compositeDisposable;
  }

  /**
   * Reads the source flow state's name for tracking, falling back to an empty string when either
   * flow state is missing.
   */
  protected String getSource() {
    if (flowState != null && flowState.getSourceState() != null) {
      return flowState.getSourceState().getFlowState().toString();
    }
    return "";
  }

  public FlowState getFlowState() {
    if (flowState != null) {
      return flowState;
    }

    return null;
  }

  /**
   * Without a registered listener this returns null, so callers must check before subscribing.
   */
  protected Observable<FlowStateResult> postFlowStateForResult(
      FlowState flowState) {
    if (flowStateForResultListener != null) {
      return flowStateForResultListener.postFlowStateForGettingResult(flowState);
    }

    return null;
  }

  /**
   * Posting a result with no listener set is silently ignored.
   */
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

  /**
   * Implemented by the host that launches nested flows, so a presenter can request a flow's result
   * and report its own.
   */
  public interface FlowStateForResultListener {
    Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState);

    void postFlowStateResult(FlowStateResult flowStateResult);
  }
}
