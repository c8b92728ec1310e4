/*
 * Wraps a non-null string and compares, hashes and prints as that string, so two instances with
 * equal text are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class RequestedSource {
   private final String value;

   public final String getValue() {
      return this.value;
   }

   /**
    * A null value is rejected at construction, so later equals and hashCode calls never see null.
    */
   public RequestedSource(String value) {
      Intrinsics.checkNotNullParameter((Object)value, "value");
      this.value = value;
   }

   @Override
   public String toString() {
      return "_Requested_Source_String_(value=" + this.value + ")";
   }

   @Override
   public int hashCode() {
      // Uses the string's hash, which matches equals because equal strings hash alike.
      return this.value.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RequestedSource)) {
         return false;
      } else {
         RequestedSource source = (RequestedSource)other;
         if (!Intrinsics.areEqual((Object)this.value, (Object)source.value)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
