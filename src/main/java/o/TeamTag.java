/*
 * Wraps one string value, with equality and hashing based on that value and a fixed toString
 * format.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TeamTag {
   private String value;

   public TeamTag(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TeamTag)) {
         return false;
      } else {
         TeamTag tag = (TeamTag)other;
         // areEqual also treats two null values as equal.
         if (!Intrinsics.areEqual((Object)this.value, (Object)tag.value)) {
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
      // For a value of "abc" this gives "_Team_Tag_String_(value=abc)".
      return "_Team_Tag_String_(value=" + this.value + ')';
   }
}
