/*
 * Provides one shared Observable that completes at once without emitting, and that also reports
 * null as its scalar value.
 */
package app;
import io.reactivex.Observable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.Observer;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class ErrorReportingTask extends Observable implements ScalarCallable {

  public static final Observable INSTANCE;

  private ErrorReportingTask() {
  }

  static {
    Observable instance = new ErrorReportingTask();

    INSTANCE = instance;
  }

  @Override protected void subscribeActual(Observer observer) {
    EmptyDisposable.complete(observer);
  }

  /**
   * A null scalar tells fusing RxJava operators the source is empty, matching subscribeActual.
   */
  @Override public Object call() {
    return null;
  }
}
