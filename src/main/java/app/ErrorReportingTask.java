package app;

import io.reactivexport.internal.disposables.EmptyDisposable;

/**
 * Singleton stream that completes each subscriber at once without emitting anything. call()
 * supplies null as its constant value.
 */
public final class ErrorReportingTask extends EventStream implements ConstantSource {

  public static final EventStream INSTANCE;

  private ErrorReportingTask() {
  }

  static {
    EventStream instance = new ErrorReportingTask();

    INSTANCE = instance;
  }

  @Override protected void subscribeInternal(EventObserver observer) {
    EmptyDisposable.complete(observer);
  }

  @Override public Object call() {
    return null;
  }
}
