package common;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Shared preferences whose edits are never written synchronously: commit() hands the write to
 * apply(), so callers on the main thread do not wait for the disk.
 */
public final class AsyncPreferences implements SharedPreferences {
  private final SharedPreferences prefs;
  private final String name;

  private AsyncPreferences(SharedPreferences prefs, String name) {
    this.prefs = prefs;
    this.name = name;
  }

  public static SharedPreferences wrap(SharedPreferences prefs, String name) {
    if (prefs instanceof AsyncPreferences) {
      return prefs;
    }
    return new AsyncPreferences(prefs, name);
  }

  @Override public Map<String, ?> getAll() { return prefs.getAll(); }
  @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
  @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
  @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
  @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
  @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
  @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
  @Override public boolean contains(String key) { return prefs.contains(key); }
  @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
  @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }

  @Override
  public Editor edit() {
    return new AsyncEditor(prefs.edit());
  }

  private static final class AsyncEditor implements Editor {
    private final Editor editor;

    AsyncEditor(Editor editor) {
      this.editor = editor;
    }

    @Override public Editor putString(String key, String value) { editor.putString(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { editor.putStringSet(key, values); return this; }
    @Override public Editor putInt(String key, int value) { editor.putInt(key, value); return this; }
    @Override public Editor putLong(String key, long value) { editor.putLong(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { editor.putFloat(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { editor.putBoolean(key, value); return this; }
    @Override public Editor remove(String key) { editor.remove(key); return this; }
    @Override public Editor clear() { editor.clear(); return this; }
    @Override public void apply() { editor.apply(); }

    @Override
    public boolean commit() {
      editor.apply();
      return true;
    }
  }
}
