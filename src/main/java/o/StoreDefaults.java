/*
 * Static wrappers over KeyValueStore reads. When bit 2 of mask is set they substitute a fixed
 * fallback: 0 for ints and longs, the empty string for strings and false for booleans. Otherwise
 * they pass the given fallback to the store. For example, getInt(store, "k", 7, 2, null) reads "k"
 * with fallback 0, while mask 0 keeps 7. A non-null last argument throws
 * UnsupportedOperationException instead of reading.
 */
package o;

// Default-argument helpers: bit 2 of the mask means the caller left the default value out.
public final class StoreDefaults {
    public static int getInt(KeyValueStore storeBase, String name, int defInt, int mask, Object obj) {
        if (obj == null) {
            return storeBase.getInt(name, (mask & 2) != 0 ? 0 : defInt);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInt");
    }

    public static long getLong(KeyValueStore storeBase, String name, long defLong, int mask, Object obj) {
        if (obj == null) {
            return storeBase.getLong(name, (mask & 2) != 0 ? 0 : defLong);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLong");
    }

    public static String getString(KeyValueStore storeBase, String name, String defString, int mask, Object obj) {
        if (obj == null) {
            return storeBase.getString(name, (mask & 2) != 0 ? "" : defString);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getString");
    }

    public static boolean getBoolean(KeyValueStore storeBase, String name, boolean defBool, int mask, Object obj) {
        if (obj == null) {
            return storeBase.getBoolean(name, (mask & 2) != 0 ? false : defBool);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBoolean");
    }
}
