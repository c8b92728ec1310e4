package app;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;

/**
 * Reference whose close does nothing, so the wrapped value is never released through it.
 */
public class NoOpReference<T> extends CloseableReference<T> {
   NoOpReference(T model, ResourceReleaser<T> loader, CloseableReference.LeakHandler priority, Throwable exception) {
      // Fresco 3's constructor adds keepAlive; its four-argument references (DefaultCloseableReference) pass true.
      super(model, loader, priority, exception, true);
   }

   @Override
   public void close() {
   }

   // The copy's name for Fresco's clone(), which clone() below returns.
   public CloseableReference<T> duplicate() {
      return this;
   }

   @Override
   public CloseableReference<T> clone() {
      return this.duplicate();
   }
}
