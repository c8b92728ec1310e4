/*
 * Singleton SharedPreferences store with no methods of its own beyond the BasePrefs contract. init
 * loads its private file once on a worker thread, and every get, put, remove and clearAll forwards
 * to BasePrefs.DefaultImpls, which reaches the file through getPreferences. Until init succeeds,
 * the static pref is null, so reads return null and writes are dropped without error.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class UserLifecyclePrefs implements BasePrefs {

    public static final UserLifecyclePrefs INSTANCE;
    /**
     * Static and shared across the process; null until the worker task in init assigns it, and
     * this class never clears it.
     */
    private static SharedPreferences pref;

    static {
        INSTANCE = new UserLifecyclePrefs();
    }

    private UserLifecyclePrefs() {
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
        // Fixed name of this store's SharedPreferences file; the init worker opens the file by
        // this name, so changing it leaves existing data unread.
        return "com.sendbird.sdk.messaging.user_lifecycle_preference";
    }

    @Override // com.sendbird.android.internal.pref.BasePrefs
    public SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = pref;
        // Returns null until init has loaded the file, which makes the DefaultImpls getters return
        // null and the writers do nothing.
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
        // Callers are serialized on the instance monitor, so the file is loaded by at most one
        // successful call; once pref is set, later calls return true immediately.
        synchronized (this) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (pref == null) {
                ExecutorService newSingleThreadExecutor = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");
                try {
                    Future<Boolean> initFuture = newSingleThreadExecutor.submit(() -> init$lambda_0(context));

                    // Waits for the worker task; after it returns normally, pref has been
                    // assigned, and any failure or interrupt goes to the catch.
                    initFuture.get();
                } catch (Throwable unused) {
                    // The executor is shut down before returning false, and pref is left null, so
                    // a later init call makes a fresh attempt.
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
        // Mode 0 is Context.MODE_PRIVATE; the application context is used to open the file.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(INSTANCE.getPREFERENCE_FILE_NAME(), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.applicationConte…PRIVATE\n                )");
        pref = sharedPreferences;
        return Boolean.TRUE;
    }
}
