/*
 * Holds a fixed name, a version string and a default-disabled flag.
 */
package o;

public final class PerfConstants {
    public static final String NAME = "FIREPERF";
    public static final String VERSION = "20.0.4";
    public static final Boolean DEFAULT_ENABLED = false;
}
