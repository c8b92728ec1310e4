package o;

import android.content.Context;

import common.SettingsStore;

/** The device the app runs on: its settings store and its local database. */
public class Device {
    private final Context context;
    private final SettingsStore settings;
    private EventDatabase database;

    public Device(Context context) {
        this.context = context;
        this.settings = new SettingsStore(context);
    }

    public SettingsStore getSettings() {
        return settings;
    }

    public synchronized EventDatabase getDatabase() {
        if (database == null) {
            database = new EventDatabase(context);
        }
        return database;
    }
}
