/*
 * Base type whose subscribe takes one Subscriber per unit of parallelism(), plus a check that the
 * array length matches.
 */
package o;

import org.reactivestreams.Subscriber;

import io.reactivex.internal.subscriptions.EmptySubscription;

public abstract class ParallelBase<T> {

  public abstract int parallelism();

  public abstract void subscribe(Subscriber<? super T>[] param);

  /**
   * On mismatch, every subscriber gets the same error through EmptySubscription, such as
   * "parallelism = 4, subscribers = 3", and the false result tells the caller to stop.
   */
  protected final boolean checkSubscribers(Subscriber<?>[] subscribers) {
    int p = parallelism();
    if (subscribers.length != p) {
      StringBuilder b =
          new StringBuilder()
              .append("parallelism = ")
              .append(p)
              .append(", subscribers = ")
              .append(subscribers.length);
      IllegalArgumentException iae = new IllegalArgumentException(b.toString());
      for (Subscriber<?> s : subscribers) {
        EmptySubscription.error(iae, s);
      }
      return false;
    }
    return true;
  }
}
