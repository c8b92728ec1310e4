package o;

import io.reactivex.exceptions.CompositeException;

/**
 * Runs onError on each error before forwarding it. Success and subscription signals pass through
 * unchanged.
 */
public final class getColumnSpan<T> extends getLabeledBy<T>  {

  final getPaneTitle<T>  source;
  final isEditable<? super Throwable> onError;

  public getColumnSpan(getPaneTitle<T>  source, isEditable<? super Throwable> onError) {
    this.source = source;
    this.onError = onError;
  }

  @Override
  protected void subscribeActual(getMaxTextLength<? super T> s) {
    source.subscribe(new OnErrorObserver(s));
  }

  final class OnErrorObserver implements getMaxTextLength<T> {

    private final getMaxTextLength<? super T> downstream;

    OnErrorObserver(getMaxTextLength<? super T> downstream) {
      this.downstream = downstream;
    }

    @Override
    public void onSubscribe(getTouchDelegateInfo d) {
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
        // A fatal throwable from the callback is rethrown. Any other is combined with the original
        // error, so downstream gets one onError carrying both.
        getTraversalAfter.throwIfFatal(ex);
        e = new CompositeException(e, ex);
      }
      downstream.onError(e);
    }
  }
}
