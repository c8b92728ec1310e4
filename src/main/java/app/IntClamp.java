/*
 * Clamps an int into the range min to max, except that the sentinel value passes through
 * unchanged.
 */
package app;

public class IntClamp {
    public static int clampOrSentinel(int i, int min, int max, int sentinel) {
        // With min 0, max 10 and sentinel -1, -1 stays -1 while -5 becomes 0.
        if (i == sentinel) {
            return sentinel;
        }
        return clamp(i, min, max);
    }

    private static int clamp(int i, int min, int max) {
        if (i > max) {
            return max;
        }
        return i < min ? min : i;
    }
}
