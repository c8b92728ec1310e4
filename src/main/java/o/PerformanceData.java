/*
 * Value type wrapping one type string; equality, hash code and toString all derive from that
 * string alone, so two instances with the same type compare equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceData {
   private String type;

   public PerformanceData(String type) {
      // A null type throws here, so hashCode never meets a null.
      Intrinsics.checkNotNull(type, "type");
      this.type = type;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PerformanceData)) {
         return false;
      } else {
         PerformanceData that = (PerformanceData)other;
         if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      return this.type.hashCode();
   }

   public String toString() {
      String type = this.type;
      return "PerformanceData(type=" + type + ")";
   }
}
