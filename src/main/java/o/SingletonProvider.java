package o;

/**
 * Only the provider is a singleton. Every create() or InstrumentAction() call builds a new
 * PublishEncoder.
 */
public final class SingletonProvider implements getAccessibilityDelegate {

    @Override
    public Object InstrumentAction() {
        return create();
    }

    public static PublishEncoder create() {
        return createDefault();
    }

    public static SingletonProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static PublishEncoder createDefault() {
        return new PublishEncoder();
    }

    /**
     * INSTANCE is built when getInstance() first loads Holder, under the JVM's
     * class-initialisation lock.
     */
    static final class Holder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
