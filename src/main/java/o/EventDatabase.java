package o;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import common.SettingsStore;

/** The device's store of analytics events waiting to be sent. */
public class EventDatabase extends SQLiteOpenHelper {
    private final LocalStorage localStorage;
    private final SettingsStore settings;
    private final Context context;

    public EventDatabase(Context context) {
        super(context, "d11_events.db", null, 1);
        this.context = context;
        localStorage = new LocalStorage(context);
        settings = new SettingsStore(context);
    }

    /** The JSON asset file name read as type, or null when there is no such file. */
    public <T> T readJson(String name, Class<T> type) {
        String json = Utils.readAsset(context, name);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    /** The app's key-value storage (the logged-in user, chat credentials, flags). */
    public LocalStorage getLocalStorage() {
        return localStorage;
    }

    /** The same storage, under the name screens use for it. */
    public LocalStorage getPrefs() {
        return localStorage;
    }

    public LocalStorage getPreferences() {
        return localStorage;
    }

    /** The app's preferences (the device's settings). */
    public SettingsStore preferences() {
        return settings;
    }

    /** The settings the account's session is kept in (the same as preferences()). */
    public SettingsStore getStorage() {
        return settings;
    }

    public LocalStorage getStore() {
        return localStorage;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, tracker TEXT, payload TEXT, created INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(String name, String tracker, String payload) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("tracker", tracker);
        values.put("payload", payload);
        values.put("created", System.currentTimeMillis());
        return getWritableDatabase().insert("events", null, values);
    }
}
