/*
 * Common contract for the SharedPreferences-backed singleton stores, plus DefaultImpls, a static
 * class holding the shared implementations that each store forwards to, passing itself in. Each
 * helper first asks the store for getPreferences(); when that is null, as before the store's init
 * has run, getters return null and writes, removes and clearAll do nothing. Getters return null
 * for a missing key, so callers can tell an absent key from a stored false, 0 or empty value.
 * Writes go through Editor.apply(), which updates the in-memory values at once and saves them to
 * disk in the background.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import kotlin.jvm.internal.Intrinsics;

public interface BasePrefs {

    void clearAll();

    Boolean getBoolean(String key);

    Integer getInt(String key);

    Long getLong(String key);

    /**
     * Each store returns a fixed file name, which its init uses to open the file.
     */
    String getPREFERENCE_FILE_NAME();

    /**
     * May return null until init has loaded the file; every DefaultImpls helper checks for that.
     */
    SharedPreferences getPreferences();

    String getString(String key);

    /**
     * Returns whether the file is loaded; an implementation whose file is already loaded returns
     * true without reloading it.
     */
    boolean init(Context context);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);

    final class DefaultImpls {

        /**
         * Removes every key in this store's file, not only the keys a particular caller wrote.
         */
        public static void clearAll(BasePrefs basePrefs) {
            SharedPreferences pref;
            logIfRunningInMain(basePrefs);
            pref = basePrefs.getPreferences();
            if (pref != null) {
                Editor edit = pref.edit();
                if (edit != null) {
                    Editor clear = edit.clear();
                    if (clear != null) {
                        clear.apply();
                    }
                }
            }
        }

        private static void logIfRunningInMain(BasePrefs basePrefs) {
        }

        public static Boolean getBoolean(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            // contains() is checked first so that a missing key yields null rather than the false
            // default; a key holding a value of another type makes SharedPreferences throw
            // ClassCastException.
            if (pref != null && pref.contains(key)) {
                return Boolean.valueOf(pref.getBoolean(key, false));
            }
            return null;
        }

        public static Integer getInt(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            if (pref == null) {
                return null;
            }
            logIfRunningInMain(basePrefs);
            // The 0 default is never returned for a missing key, because contains() has already
            // confirmed that the key is present.
            if (pref.contains(key)) {
                return Integer.valueOf(pref.getInt(key, 0));
            }
            return null;
        }

        public static Long getLong(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            if (pref != null && pref.contains(key)) {
                return Long.valueOf(pref.getLong(key, 0));
            }
            return null;
        }

        public static String getString(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            if (pref != null && pref.contains(key)) {
                // The empty-string default only matters if the key is missing, and contains() has
                // already ruled that out.
                return pref.getString(key, "");
            }
            return null;
        }

        public static void putBoolean(BasePrefs basePrefs, String key, boolean value) {
            SharedPreferences pref;
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            pref = basePrefs.getPreferences();
            if (pref != null) {
                Editor edit = pref.edit();
                if (edit != null) {
                    Editor putBoolean = edit.putBoolean(key, value);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }
            }
        }

        public static void putInt(BasePrefs basePrefs, String key, int value) {
            SharedPreferences pref;
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            pref = basePrefs.getPreferences();
            if (pref != null) {
                Editor edit = pref.edit();
                if (edit != null) {
                    Editor putInt = edit.putInt(key, value);
                    if (putInt != null) {
                        putInt.apply();
                    }
                }
            }
        }

        public static void putLong(BasePrefs basePrefs, String key, long value) {
            SharedPreferences pref;
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            pref = basePrefs.getPreferences();
            if (pref != null) {
                Editor edit = pref.edit();
                if (edit != null) {
                    Editor putLong = edit.putLong(key, value);
                    if (putLong != null) {
                        putLong.apply();
                    }
                }
            }
        }

        /**
         * Unlike the other writers, this one checks value as well as key, so a null string is
         * rejected instead of stored.
         */
        public static void putString(BasePrefs basePrefs, String key, String value) {
            SharedPreferences pref;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            logIfRunningInMain(basePrefs);
            pref = basePrefs.getPreferences();
            if (pref != null) {
                Editor edit = pref.edit();
                if (edit != null) {
                    Editor putString = edit.putString(key, value);
                    if (putString != null) {
                        putString.apply();
                    }
                }
            }
        }

        public static void remove(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences pref = basePrefs.getPreferences();
            // Skips the edit entirely when the key is absent, so removing a missing key creates no
            // editor and causes no disk write.
            if (pref != null && pref.contains(key)) {
                pref.edit().remove(key).apply();
            }
        }
    }
}
