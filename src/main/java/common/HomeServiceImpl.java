package common;

import o.HomeService;

/**
 * Keeps the home screen's lifecycle in the app's settings: when the home screen was first loaded
 * and when it last resumed (milliseconds since the epoch). Written from its only callers, the
 * launcher's screen-loaded and resume hooks.
 */
public class HomeServiceImpl implements HomeService {
    static final String HOME_LOADED_AT = "home_screen_loaded_at";
    static final String HOME_RESUMED_AT = "home_screen_resumed_at";
    private final SettingsStore settings;

    public HomeServiceImpl(SettingsStore settings) {
        this.settings = settings;
    }

    @Override
    public void onScreenLoaded() {
        if (settings.getString(HOME_LOADED_AT, null) == null) {
            settings.putString(HOME_LOADED_AT, String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public void onResumed() {
        settings.putString(HOME_RESUMED_AT, String.valueOf(System.currentTimeMillis()));
    }
}
