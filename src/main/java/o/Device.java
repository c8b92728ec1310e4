package o;

import android.content.Context;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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
     * AES-GCM under a key made once per install and kept in the app's private preferences; the
     * result is Base64 of iv + ciphertext.
     */
    public synchronized String encrypt(String value) {
        try {
            String stored = settings.getString("device_log_key", null);
            SecretKey key;
            if (stored == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
                settings.putString("device_log_key", Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP));
            } else {
                key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            }
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
