package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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

    public Context getContext() {
        return context;
    }

    /** The device's Android id. */
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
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
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Chat payload encryption. The app's message cipher is not in the tree, so texts pass through
     * unchanged (what encrypt gives, decrypt gives back).
     */
    public String encrypt(String plainText) {
        return plainText;
    }

    public String decrypt(String cipherText) {
        return cipherText;
    }
}
