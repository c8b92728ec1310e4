/*
 * Abstract preference store that subclasses back with single-value get/put methods and whole-map
 * getAll/setAll, and that serves the language settings on top of them. On initialize it runs a
 * one-time migration. If the "is_encrypted" flag is unset and the encryptor is enabled, every
 * entry is rewritten under an encrypted key, and string values are encrypted as well. The flag is
 * then set to the encryptor's current state even if migration throws, so a failed migration is
 * logged and is not retried while the encryptor stays enabled.
 */
package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BasePreferences implements LanguagePreferences {
    PrefsLogger logger = new PrefsLogger(this);
    protected final PreferenceEncryptor encryptor;

    protected abstract Map<String, ?> getAll();

    public abstract boolean getBoolean(String key, boolean defaultValue);

    public abstract String getString(String key, String defaultValue);

    public abstract void putBoolean(String key, boolean value);

    public abstract void putString(String key, String value);

    protected abstract void setAll(Map<String, Object> map);

    public BasePreferences(PreferenceEncryptor encryptor) {
        this.encryptor = encryptor;
    }

    protected void initialize() {
        migrate();
    }

    // Encrypts the stored entries once, as soon as encryption is enabled.
    protected void migrate() {
        if (!getBoolean("is_encrypted", false) && this.encryptor.isEnabled()) {
            try {
                migrateAll();
            } catch (Exception e) {
                PrefsLogger.error("Error while migrating", e);
            } finally {
                putBoolean("is_encrypted", this.encryptor.isEnabled());
            }
        }
    }

    private void migrateAll() {
        PrefsLogger.debug("SPTOriginal: " + getAll().keySet().toString());
        new HashMap(getAll());
        Map hashMap = new HashMap();
        Iterator<? extends Map.Entry<String, ?>> it = getAll().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ?> next = it.next();
            Object value = next.getValue();
            String key = next.getKey();
            // Booleans and Integers keep their plain values and only their keys are encrypted. Any
            // other type is reported and stored unchanged under an encrypted key.
            if (value instanceof Boolean) {
                hashMap.put(this.encryptor.encrypt(key), (Boolean) value);
            } else if (value instanceof Integer) {
                hashMap.put(this.encryptor.encrypt(key), (Integer) value);
            } else if (value instanceof String) {
                hashMap.put(this.encryptor.encrypt(key), this.encryptor.encrypt((String) value));
            } else {
                WarningReporter.report("SPT found object of unknown type key " + key + " value " + value);
                hashMap.put(this.encryptor.encrypt(key), value);
            }
        }
        // The new map is filled completely before setAll is called, so the iteration above has
        // already finished when the store is rewritten.
        setAll(hashMap);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public String getString(String key) {
        // Missing strings read as an empty string here, and missing booleans read as false in
        // getBoolean(key).
        return getString(key, "");
    }

    @Override
    public void setUserLanguage(String language) {
        putString("user_language", language);
    }

    @Override
    public String getAppLanguage() {
        return getString("app_language");
    }

    @Override
    public String getUserLanguage() {
        return getString("user_language");
    }

    @Override
    public boolean isLanguageChanged() {
        return getBoolean("lang_changed");
    }
}
