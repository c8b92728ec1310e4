/*
 * Fixed build identifiers: version code 1359 and version name "5.25.1".
 */
package app;

public final class AppVersion {
    public static final int getVersionCode() {
        return 1359;
    }

    public static final String getVersionName() {
        return "5.25.1";
    }
}
