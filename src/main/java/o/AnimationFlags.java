/*
 * Reports animations as off: isEnabled returns false in every case.
 */
package o;

public final class AnimationFlags {
    public static boolean isEnabled() {
        return false;
    }
}
