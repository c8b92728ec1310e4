/*
 * Hands out one Object, created once at class load, so every caller gets the same identity.
 */
package o;

public final class SentinelHolder {
    // Shared marker object.
    private static final Object SENTINEL = new Object();

    public static final Object getSentinel() {
        return SENTINEL;
    }
}
