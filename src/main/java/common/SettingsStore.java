package common;

import android.content.Context;
import android.content.SharedPreferences;

import o.LocalePrefs;

/** The app's key-value settings, kept in its shared preferences. */
public class SettingsStore implements LocalePrefs {
  public static final String PREFS_NAME = "Dream11_Settings";
  private final SharedPreferences prefs;

  public SettingsStore(Context context) {
    this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public int getInt(String key, int defValue) {
    return prefs.getInt(key, defValue);
  }

  /** 0 when never stored. */
  public long getLong(String key) {
    return prefs.getLong(key, 0L);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  public String getString(String key, String defValue) {
    return prefs.getString(key, defValue);
  }

  public void putString(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }

  public void putBoolean(String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  @Override
  public String getLanguage() {
    return prefs.getString("app_language", "");
  }

  @Override
  public String getSecondaryLanguage() {
    return prefs.getString("user_language", "");
  }

  @Override
  public void setLanguage(String language) {
    putString("app_language", language);
  }

  @Override
  public boolean hasLanguage() {
    return prefs.contains("app_language");
  }
}
