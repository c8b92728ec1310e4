package o;

/** Keys of the app's settings. */
public final class PreferenceKeys {
    /** The selected game's wls id. */
    public static final String siteId = "site_id";
    /** The split-APK info event was sent (once per install, o/SplitApkHelper). */
    public static final String splitApkEventSent = "split_apk_event_sent";

    private PreferenceKeys() {
    }
}
