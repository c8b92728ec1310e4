package o;

public final class EphemerisData {
    /**
     * Reading INSTANCE makes EphemerisDefaults initialise if it has not already.
     */
    public EphemerisData() {
        // Reads the shared instance; the value itself is not used.
        EphemerisDefaults defaults = EphemerisDefaults.INSTANCE;
    }
}
