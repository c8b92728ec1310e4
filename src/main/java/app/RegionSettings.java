/*
 * Holds a process-wide Region that starts at Region.AUTO, with reads and writes locked on the
 * class; the other static methods return fixed values.
 */
package app;

import com.amazon.identity.auth.device.api.authorization.Region;

import o.AuthLogger;

public abstract class RegionSettings {
    private static final String TAG = "cd";
    private static Region currentRegion = Region.AUTO;

    public static boolean isEnabled() {
        return true;
    }

    public static void reset() {
    }

    public static config.Environment getEnvironment() {
        return config.Environment.PROD;
    }

    public static void setRegion(Region region) {
        synchronized (RegionSettings.class) {
            currentRegion = region;
            // A null region is already stored when toString throws NullPointerException here.
            AuthLogger.log(TAG, "App Region overwritten : " + currentRegion.toString());
        }
    }

    public static Region getRegion() {
        Region region;
        synchronized (RegionSettings.class) {
            region = currentRegion;
        }
        return region;
    }
}
