/*
 * Holds an immutable triple: an int kind plus a float ratio and offset.
 */
package app;

public class RatioEntry {
   public final int kind;
   public final float ratio;
   public final float offset;

   public RatioEntry(int kind, float ratio, float offset) {
      this.kind = kind;
      this.ratio = ratio;
      this.offset = offset;
   }
}
