package o;

import com.app.dream11.dream11.DreamApplication;

import common.SettingsStore;

/** Keeps the last server timestamp in the app's settings ("server_timestamp"; 0 when never synced). */
public final class TimestampStore {
    private static final TimestampStore INSTANCE = new TimestampStore();

    private TimestampStore() {
    }

    public static TimestampStore getInstance() {
        return INSTANCE;
    }

    private SettingsStore settings() {
        return DreamApplication.getInstance().getSettings();
    }

    public void saveTimestamp(long timestamp) {
        settings().putString("server_timestamp", Long.toString(timestamp));
    }

    public Long getTimestamp() {
        try {
            return Long.parseLong(settings().getString("server_timestamp", "0"));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
