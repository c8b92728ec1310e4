/*
 * Singleton key-value store backed by one private Android SharedPreferences file. The file is
 * loaded once by init and then reached through the shared BasePrefs.DefaultImpls helpers. Every
 * get, put, remove and clearAll forwards to those helpers, which read the static pref field
 * through getPreferences. Until init succeeds, reads therefore return null and writes are silently
 * dropped. migrateFromLocalCachePrefs copies selected entries from the LocalCachePrefs singleton
 * into this file, so both stores must be initialized before it runs.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class AppLifecyclePrefs implements BasePrefs {

    public static final AppLifecyclePrefs INSTANCE;
    /**
     * Static and shared across the process; null until the worker task in init assigns it, and
     * this class never sets it back to null.
     */
    private static SharedPreferences pref;

    static {
        INSTANCE = new AppLifecyclePrefs();
    }

    private AppLifecyclePrefs() {
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void clearAll() {
        BasePrefs.DefaultImpls.clearAll(this);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public Boolean getBoolean(String key) {
        return BasePrefs.DefaultImpls.getBoolean(this, key);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public Integer getInt(String key) {
        return BasePrefs.DefaultImpls.getInt(this, key);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public Long getLong(String key) {
        return BasePrefs.DefaultImpls.getLong(this, key);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public String getString(String key) {
        return BasePrefs.DefaultImpls.getString(this, key);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void putBoolean(String key, boolean value) {
        BasePrefs.DefaultImpls.putBoolean(this, key, value);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void putInt(String key, int value) {
        BasePrefs.DefaultImpls.putInt(this, key, value);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void putLong(String key, long value) {
        BasePrefs.DefaultImpls.putLong(this, key, value);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void putString(String key, String value) {
        BasePrefs.DefaultImpls.putString(this, key, value);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public void remove(String key) {
        BasePrefs.DefaultImpls.remove(this, key);
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public String getPREFERENCE_FILE_NAME() {
        // Name of the SharedPreferences file that init$lambda_0 opens; changing it points this
        // store at a different, empty file and leaves earlier data unread.
        return "com.sendbird.sdk.messaging.app_lifecycle_preference";
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = pref;
        // Returns null until init has loaded the file; the DefaultImpls helpers treat that null as
        // "not ready" rather than failing.
        if (sharedPreferences != null) {
            if (sharedPreferences != null) {
                return sharedPreferences;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pref");
        }
        return null;
    }

    // Loads the preference file on a worker thread and waits for it.
    @Override // com.sendbird.android.internal.pref.BasePrefs
    public boolean init(final Context context) {
        // Holding the instance monitor makes concurrent init calls run one at a time, so only the
        // first caller that finds pref null creates an executor; later callers return true at
        // once.
        synchronized (this) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (pref == null) {
                ExecutorService newSingleThreadExecutor = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");
                try {
                    Future<Boolean> initFuture = newSingleThreadExecutor.submit(() -> init$lambda_0(context));

                    // get() blocks the caller until the worker has opened the file and assigned
                    // pref, so pref is set whenever true is returned; an exception from the task
                    // or an interrupt while waiting lands in the catch.
                    initFuture.get();
                } catch (Throwable unused) {
                    // The executor is shut down on both paths; on failure pref stays null, so a
                    // later init call tries again.
                    newSingleThreadExecutor.shutdown();
                    return false;
                }
                newSingleThreadExecutor.shutdown();
                return true;
            }
            return true;
        }
    }

    private static final Boolean init$lambda_0(Context context) {
        Intrinsics.checkNotNullParameter(context, "$context");
        // Mode 0 is Context.MODE_PRIVATE; the file is opened through the application context.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(INSTANCE.getPREFERENCE_FILE_NAME(), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.applicationConte…PRIVATE\n                )");
        pref = sharedPreferences;
        return Boolean.TRUE;
    }

    /**
     * Copies only the keys that are present in LocalCachePrefs and removes nothing from that
     * source; an absent key leaves any value already stored here untouched. For example, if only
     * KEY_CURRENT_APPID is stored there, just that one entry is written here. If either store is
     * not initialized, its getPreferences returns null, so the reads yield null or the writes are
     * dropped.
     */
    public final void migrateFromLocalCachePrefs() {
        LocalCachePrefs localCachePrefs = LocalCachePrefs.INSTANCE;
        String currentAppId = localCachePrefs.getString("KEY_CURRENT_APPID");
        if (currentAppId != null) {
            INSTANCE.putString("KEY_CURRENT_APPID", currentAppId);
        }
        Boolean sqlciphEnabled = localCachePrefs.getBoolean("KEY_SQLCIPHER_ENABLED");
        if (sqlciphEnabled != null) {
            boolean bool = sqlciphEnabled.booleanValue();
            INSTANCE.putBoolean("KEY_SQLCIPHER_ENABLED", bool);
        }
        String currentApiHost = localCachePrefs.getString("KEY_CURRENT_API_HOST");
        if (currentApiHost != null) {
            INSTANCE.putString("KEY_CURRENT_API_HOST", currentApiHost);
        }
    }
}
