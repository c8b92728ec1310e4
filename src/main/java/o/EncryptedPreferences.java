/*
 * Stores settings in a private SharedPreferences file with every key passed through the Encryptor,
 * and String values encrypted as well; int, long, float and boolean values are stored as they are.
 * Single-value writes use apply and finish in the background, while setAll and clear use commit
 * and block until written. Reads encrypt the requested key the same way, so every lookup depends
 * on encrypt giving the same output for the same input.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class EncryptedPreferences extends BasePreferences {

    private SharedPreferences prefs;

    public EncryptedPreferences(Context context, Encryptor encryptionHandler) {
        super(encryptionHandler);
        // The file is opened before initialize runs, so prefs is already set by then.
        this.prefs = context.getSharedPreferences("Dream11Prefs", Context.MODE_PRIVATE);
        this.initialize();
    }

    @Override
    protected void setAll(Map<String, Object> data) {
        if (this.prefs != null) {
            this.getAll();
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.clear();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Object value = entry.getValue();
                String key = entry.getKey();

                if (value instanceof Boolean) {
                    editor.remove(key);
                    editor.putBoolean(encryptor.encrypt(key), (Boolean) value);
                } else if (value instanceof Float) {
                    editor.remove(key);
                    editor.putFloat(encryptor.encrypt(key), (Float) value);
                } else if (value instanceof Integer) {
                    editor.remove(key);
                    editor.putInt(encryptor.encrypt(key), (Integer) value);
                } else if (value instanceof Long) {
                    editor.remove(key);
                    editor.putLong(encryptor.encrypt(key), (Long) value);
                } else if (value instanceof String) {
                    editor.remove(key);
                    // Strings are the only values encrypted, so putString followed by getString on
                    // the same key decrypts back to the original text.
                    editor.putString(encryptor.encrypt(key), encryptor.encrypt((String) value));
                }
            }
            editor.commit();
        }
    }

    public boolean contains(String key) {
        return this.prefs.contains(this.encryptor.encrypt(key));
    }

    @Override
    protected Map<String, ?> getAll() {
        // Returns the raw stored entries, so keys and String values come back in encrypted form.
        return this.prefs.getAll();
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(encryptor.encrypt(key), encryptor.encrypt(value));
        editor.apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Passing null as the stored default separates an absent key, so defaultValue is returned
        // as given and never passed to decrypt.
        String value = prefs.getString(encryptor.encrypt(key), null);
        return value != null ? encryptor.decrypt(value) : defaultValue;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(encryptor.encrypt(key), value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        // Numbers are stored unencrypted, so only the key is transformed on read.
        return prefs.getInt(encryptor.encrypt(key), defaultValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(encryptor.encrypt(key), value);
        editor.apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(encryptor.encrypt(key), defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return this.prefs.getFloat(this.encryptor.encrypt(key), defaultValue);
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putFloat(encryptor.encrypt(key), value);
        editor.apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(encryptor.encrypt(key), value);
        editor.apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(encryptor.encrypt(key), defaultValue);
    }

    /**
     * The key is encrypted first, so this removes the entry written by the matching put.
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove(encryptor.encrypt(key));
        editor.apply();
    }

    /**
     * Removes every entry in the file and blocks until the write is done.
     */
    public void clear() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.clear();
        editor.commit();
    }


}
