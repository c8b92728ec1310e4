package app;

/**
 * Reference whose close does nothing, so the wrapped value is never released through it.
 */
public class NoOpReference<T> extends ManagedReference<T> {
   NoOpReference(T model, ReferenceReleaser<T> loader, ManagedReference.LeakListener priority, Throwable exception) {
      super(model, loader, priority, exception);
   }

   @Override
   public void close() {
   }

   @Override
   public ManagedReference<T> duplicate() {
      return this;
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return this.duplicate();
   }
}
