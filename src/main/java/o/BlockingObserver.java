/*
 * Latch observer that keeps the first item, disposes the subscription and releases the latch; an
 * error arriving after a value is not recorded.
 */
package o;

public final class BlockingObserver<T> extends LatchObserver<T> {
  @Override
  public void onNext(T t) {
    if (this.value == null) {
      this.value = t;
      this.subscription.dispose();
      countDown();
    }
  }

  @Override
  public void onError(Throwable t) {
    if (this.value == null) {
      this.error = t;
    }
    countDown();
  }
}
