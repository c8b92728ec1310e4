package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;


import common.KeyValueStore;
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

    /** The local storage the JS side reads and writes (the device's settings), through its holder. */
    public kotlin.jvm.functions.Function0<StorageHolder> storageProvider() {
        return () -> new StorageHolder() {
            @Override
            public o.KeyValueStore storage() {
                return settings;
            }

            @Override
            public ApiCache getApiCache() {
                return new ApiCache(context.getSharedPreferences("D11ApiCache", Context.MODE_PRIVATE));
            }
        };
    }

    /**
     * The API cache (the "D11ApiCache" preferences), where o/ApiCacheManager also keeps each API's
     * cache time and the category versions it checks against the server's.
     */
    public ApiCache cacheStore() {
        return new ApiCache(context.getSharedPreferences("D11ApiCache", Context.MODE_PRIVATE));
    }

    /** Holds the JS side's local storage and its cache of API answers. */
    public interface StorageHolder {
        o.KeyValueStore storage();

        ApiCache getApiCache();
    }

    public synchronized EventDatabase getDatabase() {
        if (database == null) {
            database = new EventDatabase(context);
        }
        return database;
    }

    /** The app's flag store (the "Dream11DashboardFlags" preferences). */
    public KeyValueStore flagStore() {
        return new KeyValueStore(context.getSharedPreferences("Dream11DashboardFlags", Context.MODE_PRIVATE));
    }

    /**
     * Encrypted with the app's preference cipher (o.Encryptor) under a key made once per install
     * and kept in the app's private preferences.
     */
    public synchronized String encrypt(String value) {
        String stored = settings.getString("device_log_key", null);
        byte[] key;
        if (stored == null) {
            key = new byte[32];
            new SecureRandom().nextBytes(key);
            settings.putString("device_log_key", Base64.encodeToString(key, Base64.NO_WRAP));
        } else {
            key = Base64.decode(stored, Base64.NO_WRAP);
        }
        return new Encryptor(key).encrypt(value);
    }

    public Context getContext() {
        return context;
    }

    /** The device's Android id, unless a test run's link set another (setDeviceId). */
    public String getDeviceId() {
        String automationId = settings.getString("automation_device_id", "");
        return automationId != null && !automationId.isEmpty() ? automationId
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void setDeviceId(String deviceId) {
        settings.putString("automation_device_id", deviceId);
    }

    /** The app's local storage (its preferences). */
    public EventDatabase getStorage() {
        return getDatabase();
    }

    /** Keeps the campaign (UTM) values the app was opened with. */
    public UtmParamsManager getTracker() {
        return UtmParamsManager.getInstance(settings);
    }

    public int getAppVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** A build setting by name: the app's string resource of that name ("" when there is none). */
    public String getConfigProperty(String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /** SHA-256 of the text as lower-case hex; null when the text is null. */
    public String getHash(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** The inverse of encrypt; null when the value was not encrypted here (or is null). */
    public synchronized String decrypt(String value) {
        String stored = settings.getString("device_log_key", null);
        if (value == null || stored == null) {
            return null;
        }
        try {
            return new Encryptor(Base64.decode(stored, Base64.NO_WRAP)).decrypt(value);
        } catch (IllegalStateException | IllegalArgumentException e) {
            return null;
        }
    }
}
