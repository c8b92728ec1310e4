/*
 * Reads CleverTap SDK log levels. The static methods read CleverTapAPI.getDebugLevel() and a
 * LogLevel constant but use neither result. The two long-message methods recurse through a message
 * 4000 characters at a time while the SDK level is above DEBUG or INFO. Each instance keeps its
 * own level from the constructor, and only infoTenth and infoEleventh read it, through getLevel.
 * No method shown writes any output.
 */
package common;

import com.clevertap.android.sdk.CleverTapAPI;

public final class CleverTapLogger {
    /**
     * Set once by the constructor and read only through getLevel.
     */
    private int level;

    /**
     * Every static method and both long-message methods read the SDK's current level through here.
     */
    private static int sdkLogLevel() {
        return CleverTapAPI.getDebugLevel();
    }

    public CleverTapLogger(int i) {
        this.level = i;
    }

    public static void debugFirst() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void debugSecond() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void debugThird() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void debugFourth() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    // Walks a long message in 4000-character chunks
    public void debugLong(String tag, String message) {
        // Recursion needs both conditions, and && short-circuits, so a null message throws only
        // once the SDK level exceeds DEBUG. A 9000-character message recurses with 5000
        // characters, then 1000, and stops.
        if (sdkLogLevel() > CleverTapAPI.LogLevel.DEBUG.intValue() && message.length() > 4000) {
            debugLong(tag, message.substring(4000));
        }
    }

    public static void debugFifth() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void debugSixth() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void debugSeventh() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

    public static void infoFirst() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void infoSecond() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void infoThird() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void infoFourth() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void infoFifth() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void infoSixth() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void infoSeventh() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public static void infoEighth() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    // Walks a long message in 4000-character chunks
    public void logLong(String tag, String message) {
        // Same shape as debugLong but gated on INFO: with the SDK level above INFO, a
        // 4500-character message recurses once with its last 500 characters.
        if (sdkLogLevel() > CleverTapAPI.LogLevel.INFO.intValue() && message.length() > 4000) {
            logLong(tag, message.substring(4000));
        }
    }

    public static void infoNinth() {
        sdkLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    private int getLevel() {
        return this.level;
    }

    /**
     * Unlike the static variants, this reads the instance's constructor level rather than the SDK
     * level.
     */
    public void infoTenth() {
        getLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }

    public void infoEleventh() {
        getLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
}
