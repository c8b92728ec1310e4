/*
 * Holds two `SharedInstance` singletons, resolved once during class initialization, and exposes a
 * `WeakListener` from its holder.
 */
package o;

public final class SharedInstances {
    /**
     * Static initializers run in source order, so `primary` is set before the static block runs.
     */
    private static final SharedInstance primary = (SharedInstance) PrimaryInstance.INSTANCE;
    private static final SharedInstance secondary;

    static {
        // EarlyInit is loaded before SecondaryInstance is read
        EarlyInit trigger = EarlyInit.INSTANCE;
        secondary = (SharedInstance) SecondaryInstance.INSTANCE;
    }

    public static final SharedInstance getPrimary() {
        return primary;
    }

    public static final WeakListener getListener() {
        return WeakListenerHolder.LISTENER;
    }

    public static final SharedInstance getSecondary() {
        return secondary;
    }
}
