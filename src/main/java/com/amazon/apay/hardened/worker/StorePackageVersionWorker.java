/*
 * Records two values in the shared key-value store: this app's package name and the version name
 * of the installed in.amazon.mShop.android.shopping app. The constructor copies the package name
 * and package manager into static fields, and doWork reads them from there, so a worker must be
 * constructed before doWork runs.
 */
package com.amazon.apay.hardened.worker;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import common.KeyValueStore;

public class StorePackageVersionWorker extends Worker {

    /**
     * Static, so each new worker overwrites these values for every instance.
     */
    public static PackageManager packageManager;
    public static String packageName;

    public StorePackageVersionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        packageName = context.getPackageName();
        packageManager = context.getPackageManager();
    }

    @NonNull
    @Override
    public Result doWork() {
        KeyValueStore.put("appId", packageName);
        KeyValueStore.put("amazonShoppingIndiaAppVersion", getShoppingAppVersion());
        return Result.success();
    }

    // Version name of the shopping app, or null when it is not installed.
    private String getShoppingAppVersion() {
        try {
            return packageManager.getPackageInfo("in.amazon.mShop.android.shopping", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

}
