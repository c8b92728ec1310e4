/*
 * Hands out one shared setQuality through valueOf, whose holder class the JVM initializes once on
 * first use, while InstrumentAction, Instrument and values each build a fresh
 * setMinUpdateDistanceMeters.
 */
package o;

public final class setQuality implements getAccessibilityDelegate {
    @Override
    public Object InstrumentAction() {
        return Instrument();
    }

    // Lazily created shared instance.
    static final class Holder {
        private static final setQuality INSTANCE;

        static {
            INSTANCE = new setQuality();
        }

    }

    public static setMinUpdateDistanceMeters Instrument() {
        return values();
    }

    public static setQuality valueOf() {
        return Holder.INSTANCE;
    }

    public static setMinUpdateDistanceMeters values() {
        return new setMinUpdateDistanceMeters();
    }
}
