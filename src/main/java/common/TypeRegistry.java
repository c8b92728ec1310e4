/*
 * Immutable map from class to bound object, built from a Builder. The constructor copies the
 * builder's map and wraps it as unmodifiable, so later builder changes never reach a built
 * registry.
 */
package common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TypeRegistry {
   private final Map<Class<?>, Object> entries;

   TypeRegistry(TypeRegistry.Builder builder) {
      this.entries = Collections.unmodifiableMap(new HashMap<>(builder.bindings));
   }

   public boolean contains(Class<? extends Object> type) {
      // Matches on exact Class keys, so a subclass does not count as a bound superclass.
      return this.entries.containsKey(type);
   }

   static final class Builder {
      private final Map<Class<?>, Object> bindings = new HashMap<>();

      TypeRegistry build() {
         return new TypeRegistry(this);
      }
   }
}
