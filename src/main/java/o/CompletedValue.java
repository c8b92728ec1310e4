/*
 * Holds a value together with the continuation that waits on it, and drives that continuation.
 * process intercepts it with the chain's request, cancel resumes it with SUSPENDED, and complete
 * resumes it with the listener's dispatched record wrapped in a Result.
 */
package o;

import kotlin.Result;

public class CompletedValue<E> extends AbstractJob {
   private final E value;
   public final Continuation<CoroutineSingletons> continuation;

   public CompletedValue(E value, Continuation<? super CoroutineSingletons> continuation) {
      this.value = value;
      this.continuation = (Continuation<CoroutineSingletons>) continuation;
   }

   @Override
   public E getValue() {
      return this.value;
   }

   @Override
   public Response process(Interceptor.Chain chain) {
      // A null chain passes a null request. A null result returns null at once and leaves the
      // chain untouched.
      Object result = this.continuation.intercept(CoroutineSingletons.UNDECIDED, chain != null ? chain.request : null);
      if (result == null) {
         return null;
      } else {
         // When Assertions.isEnabled() is true, any non-null result other than SUSPENDED raises
         // AssertionError.
         if (Assertions.isEnabled()) {
            boolean suspended;
            if (result == CoroutineIntrinsics.SUSPENDED) {
               suspended = true;
            } else {
               suspended = false;
            }

            if (!suspended) {
               throw new AssertionError();
            }
         }

         // The chain is cancelled only after a non-null result, and SUSPENDED is then returned
         // whatever that result was.
         if (chain != null) {
            chain.cancel();
         }

         return CoroutineIntrinsics.SUSPENDED;
      }
   }

   @Override
   public void cancel() {
      this.continuation.resume(CoroutineIntrinsics.SUSPENDED);
   }

   @Override
   public void complete(DateChangedListener<?> listener) {
      // The cast needs the continuation to be a ResumableContinuation, or it throws
      // ClassCastException.
      ResumableContinuation<CoroutineSingletons> resumable = (ResumableContinuation) this.continuation;
      Result.Companion companion = Result.Companion;
      resumable.resumeWith(Result.constructor_impl(ResultWrapper.wrap(listener.dispatchRecord())));
   }

   @Override
   public String toString() {
      // Renders as class name, '@', hex hash, then the value in parentheses.
      StringBuilder builder = new StringBuilder();
      builder.append(ObjectNames.className(this));
      builder.append('@');
      builder.append(ObjectNames.hexHash(this));
      builder.append('(');
      builder.append(this.getValue());
      builder.append(')');
      return builder.toString();
   }
}
