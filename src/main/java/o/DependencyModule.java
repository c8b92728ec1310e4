/*
 * Provides a Dependency built by DependencyFactory.create(), rejected through
 * NullChecks.checkNotNull if it is null. The module itself is a single instance held by a nested
 * holder class.
 */
package o;

public final class DependencyModule implements Provider {
   @Override
   public Object get() {
      return this.provideDependency();
   }

   public static Dependency provideDependency() {
      return provideDependencyNonNull();
   }

   public static DependencyModule create() {
      return DependencyModule.Holder.get();
   }

   public static Dependency provideDependencyNonNull() {
      return NullChecks.checkNotNull(DependencyFactory.create(), "Cannot return null from a non-@Nullable @Provides method");
   }

   static final class Holder {
      /**
       * Built when Holder is first used, which is the first create() call, so the JVM creates it
       * lazily and only once.
       */
      private static final DependencyModule INSTANCE;

      static {
         INSTANCE = new DependencyModule();
      }

      static DependencyModule get() {
         return INSTANCE;
      }
   }
}
