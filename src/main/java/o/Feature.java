package o;

public interface Feature<F> {
    /**
     * Interface fields are static, so this runs once, when Feature is initialized.
     */
    boolean initialized = initialize();

    static boolean initialize() {
        // Touching the holder makes sure it is loaded.
        Holder instance = Holder.INSTANCE;
        return true;
    }

    boolean isEnabled();

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {}
    }
}
