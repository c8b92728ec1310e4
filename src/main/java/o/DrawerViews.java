/*
 * Holds one shared zero-length DrawerEntry array for callers needing an empty result.
 */
package o;

public final class DrawerViews {

   public static final DrawerEntry<?>[] EMPTY = new DrawerEntry<?>[0];
}
