/*
 * Represents an analytics event that carries one string value but puts only its event name in the
 * property map. The value still takes part in equals, hashCode and toString.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class PluggerInitialized implements o.AnalyticsEvent {
   private final String value;

   public PluggerInitialized(String _no_value) {
      // The value is never null after this check, so hashCode can call value.hashCode directly.
      Intrinsics.checkNotNull(_no_value, "_no_value");
      this.value = _no_value;
   }

   @Override
   public Map<String, Object> toProperties() {
      Map map = (Map)(new HashMap());
      map.put("eventName", "PluggerInitialized");
      return map;
   }

   // Bit 0 of defaultMask selects the default empty value.
   public PluggerInitialized(String _no_value, int defaultMask) {
      this((defaultMask & 1) != 0 ? "" : _no_value);
   }

   /**
    * Mask 1 replaces the null with an empty string before the null check, so toString gives
    * PluggerInitialized(_no_value=).
    */
   public PluggerInitialized() {
      this((String)null, 1);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PluggerInitialized)) {
         return false;
      } else {
         PluggerInitialized event = (PluggerInitialized)other;
         if (!Intrinsics.areEqual((Object)this.value, (Object)event.value)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("PluggerInitialized(_no_value=")).append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
