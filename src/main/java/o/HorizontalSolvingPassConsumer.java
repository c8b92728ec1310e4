/*
 * Adapts a ResultConsumer so that each accepted value, which is ignored, triggers
 * ResponseNotifier.notifyHorizontal on the stored listener.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class HorizontalSolvingPassConsumer implements ResultConsumer {
   public final ResponseListener listener;

   public HorizontalSolvingPassConsumer(ResponseListener listener) {
      this.listener = listener;
   }

   @Override
   public final void accept(Object value) {
      ResponseNotifier.notifyHorizontal(this.listener);
   }
}
