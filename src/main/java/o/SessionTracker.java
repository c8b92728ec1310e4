package o;

import common.SettingsStore;

import java.util.UUID;

/** The user's app session: a new id and start time each time the app comes to the front fresh. */
public class SessionTracker {
    private final SettingsStore settings;

    public SessionTracker(SettingsStore settings) {
        this.settings = settings;
    }

    public void refresh() {
        settings.putString("session_id", UUID.randomUUID().toString());
        settings.putString("session_start", System.currentTimeMillis() + "");
    }
}
