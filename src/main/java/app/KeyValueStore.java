/*
 * Abstract key-based storage of strings and longs; the one-argument getters pass an empty string
 * or 0L as the default to the two-argument forms.
 */
package app;

public abstract class KeyValueStore {
  public String getString(String key) {
    return getString(key, "");
  }

  public abstract String getString(String key, String defaultValue);

  public abstract void putString(String key, String value);

  public long getLong(String key) {
    return getLong(key, 0L);
  }

  public abstract long getLong(String key, long defaultValue);

  public abstract void putLong(String key, long value);

  public abstract void remove(String key);
}
