/*
 * Wraps a Single so every error passes through a side-effect consumer before it reaches the
 * downstream observer, while subscribe and success signals pass straight through. Each
 * subscription wraps the observer in a fresh OnErrorObserver, which reads the consumer from the
 * enclosing instance.
 */
package o;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

public final class SingleDoOnError<T> extends Single<T>  {

  final SingleSource<T>  source;
  final Consumer<? super Throwable> onError;

  public SingleDoOnError(SingleSource<T>  source, Consumer<? super Throwable> onError) {
    this.source = source;
    this.onError = onError;
  }

  @Override
  protected void subscribeActual(SingleObserver<? super T> s) {
    source.subscribe(new OnErrorObserver(s));
  }

  final class OnErrorObserver implements SingleObserver<T> {

    private final SingleObserver<? super T> downstream;

    OnErrorObserver(SingleObserver<? super T> downstream) {
      this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
      downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
      downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
      try {
        onError.accept(e);
      } catch (Throwable ex) {
        // Fatal errors are rethrown here; any other failure from the consumer is joined with the
        // original error, so neither is lost downstream.
        Exceptions.throwIfFatal(ex);
        e = new CompositeException(e, ex);
      }
      // Downstream gets the error only after the consumer has run, whether or not the consumer
      // threw.
      downstream.onError(e);
    }
  }
}
