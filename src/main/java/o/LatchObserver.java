package o;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.CountDownLatch;

/**
 * Written for o/BlockingObserver (a copy of RxJava's BlockingFirstObserver),
 * whose base, RxJava's BlockingBaseObserver, keeps its fields package-private. Only what the copy
 * uses: the latch, the first value or error, and the subscription it disposes; onSubscribe keeps
 * the subscription and completion releases the waiter.
 */
public abstract class LatchObserver<T> extends CountDownLatch implements Observer<T> {
  T value;
  Throwable error;
  Disposable subscription;

  public LatchObserver() {
    super(1);
  }

  @Override
  public final void onSubscribe(Disposable d) {
    this.subscription = d;
  }

  @Override
  public final void onComplete() {
    countDown();
  }
}
