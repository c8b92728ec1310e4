package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import o.EncryptedPreferences;
import o.Encryptor;
import o.LocalePrefs;

/**
 * The app's key-value settings: the tree's EncryptedPreferences (keys and string values encrypted
 * by o.Encryptor), with the language accessors LocaleManagerImpl reads. The AES key is made once
 * per install and kept in its own private file.
 */
public class SettingsStore extends EncryptedPreferences implements LocalePrefs, o.KeyValueStore {
  static final String KEY_FILE = "Dream11PrefsKey";

  /** The app's settings (DreamApplication's). */
  public static SettingsStore getInstance() {
    return com.app.dream11.dream11.DreamApplication.getInstance().getSettings();
  }

  /** The logged-in user's id as the login stores it ("user_id"), -1 when nobody is logged in. */
  public int getUserId() {
    return getInt("user_id", -1);
  }

  public SettingsStore(Context context) {
    super(context, new Encryptor(storeKey(context)));
  }

  private static byte[] storeKey(Context context) {
    SharedPreferences keys = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
    String stored = keys.getString("key", null);
    if (stored == null) {
      byte[] key = new byte[32];
      new SecureRandom().nextBytes(key);
      stored = Base64.encodeToString(key, Base64.NO_WRAP);
      keys.edit().putString("key", stored).commit();
    }
    return Base64.decode(stored, Base64.NO_WRAP);
  }

  public void put(String key, String value) {
    putString(key, value);
  }

  /** Objects are kept as JSON strings (o.UtmParamsManager keeps the UTM values so). */
  @Override
  public void put(String key, Object value) {
    putString(key, new Gson().toJson(value));
  }

  @Override
  public <T> T get(String key, Class<T> type) {
    String json = getString(key, null);
    return json == null ? null : new Gson().fromJson(json, type);
  }

  @Override
  public String[] getKeys() {
    List<String> keys = new ArrayList<>();
    for (String key : getAll().keySet()) {
      keys.add(encryptor.decrypt(key));
    }
    return keys.toArray(new String[0]);
  }

  /** Each write is applied as it is made: nothing waits for apply. */
  @Override
  public void apply() {
  }

  @Override
  public void setAutoCommit(boolean autoCommit) {
  }

  /** The device's push (FCM) registration token. */
  public void setFcmToken(String token) {
    putString("fcm_token", token);
  }

  /** 0 when never stored. */
  /** A game to switch to once the game list has loaded ("" when none). */
  public String getPendingGameId() {
    return getString("pending_game_id", "");
  }

  public void setPendingGameId(String gameId) {
    putString("pending_game_id", gameId);
  }

  public long getLong(String key) {
    return getLong(key, 0L);
  }

  /** A stored switch by key, false when absent (common/SubscriptionLifecycleManager reads its push switch so). */
  public boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  @Override
  public String getLanguage() {
    return getString("app_language", "");
  }

  @Override
  public String getSecondaryLanguage() {
    return getString("user_language", "");
  }

  @Override
  public void setLanguage(String language) {
    putString("app_language", language);
  }

  @Override
  public boolean hasLanguage() {
    return contains("app_language");
  }

  /** A stored string, "" when absent. */
  public String readString(String key) {
    return getString(key, "");
  }

  /** The screen and action last recorded for the user's properties (null when none). */
  public String getPreviousScreen() {
    return getString("previous_screen", null);
  }

  public String getLastAction() {
    return getString("last_action", null);
  }

  /** The session this storage holds: the login's access token. */
  public String getStoredSessionKey() {
    return getString("access_token", null);
  }
}
