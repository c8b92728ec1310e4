/*
 * Static generic helpers: one returns its argument unchanged, one throws NullPointerException on
 * null, and one throws IllegalStateException naming the class.
 */
package o;

public final class enqueueWork {
    public static <T> T $values(T obj) {
        return obj;
    }

    public static <T> T checkNotNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static <T> void checkBuilderRequirement(T obj, Class<T> cls) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }
}
