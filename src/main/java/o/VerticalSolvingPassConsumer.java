/*
 * Adapts an RxJava Consumer so that each emitted value, which is ignored, triggers
 * core.CardManager.notifyVerified on the stored listener.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class VerticalSolvingPassConsumer implements io.reactivex.functions.Consumer {
   public final ResponseListener listener;

   public VerticalSolvingPassConsumer(ResponseListener listener) {
      this.listener = listener;
   }

   @Override
   public final void accept(Object value) {
      core.CardManager.notifyVerified(this.listener);
   }
}
