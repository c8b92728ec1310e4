package o;

/** The back-press hook Plotline installs while one of its screens is up. */
public class BackPressedCallback {
    public static BackPressedCallback active;

    public static void reset() {
        active = null;
    }
}
