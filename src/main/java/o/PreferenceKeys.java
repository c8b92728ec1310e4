package o;

/** Keys of the app's settings. */
public final class PreferenceKeys {
    /** The selected game's wls id. */
    public static final String siteId = "site_id";

    private PreferenceKeys() {
    }
}
