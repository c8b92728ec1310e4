package core;

/** Whether screenshots of secure screens are allowed (off unless a debug setting turns it on). */
public final class ScreenCapture {
    public static boolean allowed = false;

    private ScreenCapture() {
    }
}
