/*
 * Value key over up to three classes, comparable through equals and hashCode and reusable by
 * resetting its fields with set.
 */
package app;

import com.bumptech.glide.util.Util;

public class MultiClassKey {
   private Class<?> first;
   private Class<?> second;
   private Class<?> third;

   /**
    * Leaves all three fields null; set must supply the first two before equals or hashCode is
    * called, as both dereference them.
    */
   public MultiClassKey() {
   }

   public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
      this.set(first, second, third);
   }

   public void set(Class<?> first, Class<?> second, Class<?> third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public String toString() {
      return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         MultiClassKey key = (MultiClassKey)o;
         if (!this.first.equals(key.first)) {
            return false;
         } else if (!this.second.equals(key.second)) {
            return false;
         } else {
            // The third class may be null.
            return Util.bothNullOrEqual(this.third, key.third);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Example: hashes 7 and 11 with a null third give (31*7+11)*31+0 = 228*31 = 7068.
      int result = this.first.hashCode();
      result = 31 * result + this.second.hashCode();
      // A null third contributes 0, matching equals, which treats two null thirds as equal.
      Class thirdClass = this.third;
      int thirdHash;
      if (thirdClass != null) {
         thirdHash = thirdClass.hashCode();
      } else {
         thirdHash = 0;
      }

      return result * 31 + thirdHash;
   }
}
