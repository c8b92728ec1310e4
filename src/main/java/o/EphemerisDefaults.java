package o;

/**
 * Written for its caller o/EphemerisData, whose constructor reads INSTANCE only to
 * have this class initialised. It holds nothing else: no file reads any member of it.
 */
public final class EphemerisDefaults {
    public static final EphemerisDefaults INSTANCE = new EphemerisDefaults();

    private EphemerisDefaults() {
    }
}
