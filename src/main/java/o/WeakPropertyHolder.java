/*
 * Holds a single PropertyListener reference in a public final field.
 */
package o;

final class WeakPropertyHolder {
   public final PropertyListener listener;

   public WeakPropertyHolder(PropertyListener listener) {
      this.listener = listener;
   }
}
