/*
 * Base Flowable subscriber that keeps the one subscription it accepts and, unless onStart is
 * overridden, requests an unbounded amount as soon as it subscribes.
 */
package o;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscription;

public abstract class DefaultSubscriber<T> implements FlowableSubscriber<T> {
   Subscription subscription;

   @Override
   public final void onSubscribe(Subscription subscription) {
      // validate returns false when a subscription is already stored, so a second onSubscribe
      // neither replaces it nor calls onStart again.
      if (EndConsumerHelper.validate(this.subscription, subscription, this.getClass())) {
         this.subscription = subscription;
         this.onStart();
      }

   }

   protected final void requestN(long n) {
      Subscription current = this.subscription;
      // A request made before onSubscribe is dropped, since there is no subscription to pass it
      // to.
      if (current != null) {
         current.request(n);
      }

   }

   protected void onStart() {
      this.requestN(Long.MAX_VALUE);
   }
}
