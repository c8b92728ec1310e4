/*
 * Singleton SharedPreferences store for local-cache bookkeeping, built on the same pattern as the
 * other lifecycle stores. init loads the file once on a worker thread, getPreferences exposes it,
 * and BasePrefs.DefaultImpls performs every read and write. Until init succeeds, reads return null
 * and writes do nothing. Two extra methods clear state in bulk: one wipes the file but keeps the
 * changelog base timestamp, and the other removes only the channel sync keys. AppLifecyclePrefs
 * reads several keys from this store when it migrates.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class LocalCachePrefs implements BasePrefs {

    public static final LocalCachePrefs INSTANCE;
    /**
     * Static and shared across the process; null until init's worker task sets it.
     */
    private static SharedPreferences pref;

    static {
        INSTANCE = new LocalCachePrefs();
    }

    private LocalCachePrefs() {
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
        return "com.sendbird.sdk.messaging.local_cache_preference";
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = pref;
        // A null result here tells DefaultImpls that the file is not loaded yet.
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
        // Synchronized so that only one caller loads the file; later calls see pref already set
        // and return true without creating a new executor.
        synchronized (this) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (pref == null) {
                ExecutorService newSingleThreadExecutor = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");
                try {
                    Future<Boolean> initFuture = newSingleThreadExecutor.submit(() -> init$lambda_0(context));

                    // Blocks until the worker has opened the file and assigned pref; a failure or
                    // an interrupt while waiting is caught below.
                    initFuture.get();
                } catch (Throwable unused) {
                    // The executor is shut down on both paths; on failure pref stays null, so a
                    // later call retries.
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
     * Reads KEY_CHANGELOG_BASE_TS before clearAll and writes it back afterwards, so it is the one
     * key that survives: a stored 1500 is still 1500 afterwards, while an absent value stays
     * absent. The read must come first, because clearAll removes that key.
     */
    public final void clearAllLocalCachePrefs() {
        Long changeLogBaseTs = getLong("KEY_CHANGELOG_BASE_TS");
        clearAll();
        if (changeLogBaseTs != null) {
            long longValue = changeLogBaseTs.longValue();
            INSTANCE.putLong("KEY_CHANGELOG_BASE_TS", longValue);
        }
    }

    /**
     * Removes thirteen sync-related keys one at a time; each remove skips a key that is not
     * present, and all other keys in the file are kept.
     */
    public final void removeChannelSyncData() {
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE");
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL");
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL");
        remove("KEY_CHANNEL_SYNC_COMPLETE");
        remove("KEY_FASTEST_COMPLETED_ORDER");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL");
    }
}
