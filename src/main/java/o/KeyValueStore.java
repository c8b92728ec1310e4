/*
 * Declares a store of values under string keys, with typed put and get methods where each get
 * takes a fallback argument. It also has object get and put, plus contains, remove, clear,
 * getKeys, apply and an auto-commit switch.
 */
package o;

public interface KeyValueStore extends BaseStore {

    boolean getBoolean(String key, boolean defaultValue);

    String[] getKeys();

    void putInt(String key, int intValue);

    void putString(String key, String stringValue);

    void putBoolean(String key, boolean boolValue);

    long getLong(String key, long defaultValue);

    void clear();

    void remove(String key);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    void apply();

    void putLong(String key, long longValue);

    boolean contains(String key);

    void setAutoCommit(boolean autoCommit);

    /** An object stored by put (as JSON), or null when the key is absent. */
    <T> T get(String key, Class<T> type);

    void put(String key, Object value);
}
