package o;

/**
 * Requests everything when it starts, unless a subclass overrides onStart.
 */
public abstract class CheckedTextViewCompat$Api14Impl<T> implements getBoundsInParent<T> {
   getEnterAnim subscription;

   @Override
   public final void onSubscribe(getEnterAnim subscription) {
      // onStart runs only when validate accepts this subscription.
      if (setMaxScrollY.validate(this.subscription, subscription, this.getClass())) {
         this.subscription = subscription;
         this.onStart();
      }

   }

   /**
    * Does nothing before a subscription has arrived.
    */
   protected final void requestN(long n) {
      getEnterAnim current = this.subscription;
      if (current != null) {
         current.request(n);
      }

   }

   protected void onStart() {
      this.requestN(Long.MAX_VALUE);
   }
}
