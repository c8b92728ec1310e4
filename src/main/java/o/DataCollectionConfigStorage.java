/*
 * Decides once, at construction, whether data collection is enabled. A value stored in a named
 * SharedPreferences file wins; otherwise the manifest meta-data flag is used; otherwise the answer
 * is true. The result is cached in a field and read under the instance lock, and no method here
 * changes it after construction.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class DataCollectionConfigStorage {
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private boolean dataCollectionEnabled;

    public DataCollectionConfigStorage(Context context, String prefsName) {
        // From API 24 the preferences come from device-protected storage, which can be read before
        // the user unlocks the device; older versions use the given context.
        this.context = DataCollectionConfigStorage.getStorageContext(context);
        // Mode 0 is Context.MODE_PRIVATE. The file name is the fixed prefix plus prefsName, so
        // each name gets its own file.
        this.sharedPreferences = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + prefsName, 0);
        this.dataCollectionEnabled = this.readDataCollectionEnabled();
    }

    private static Context getStorageContext(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return context;
        }
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }

    public boolean isDataCollectionEnabled() {
        synchronized (this) {
            return this.dataCollectionEnabled;
        }
    }

    private boolean readManifestValue() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
            // With no package manager, no meta-data or no such key, collection defaults to
            // enabled, as it does when the package is not found.
            return true;
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return true;
        }
    }

    private boolean readDataCollectionEnabled() {
        if (this.sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            return this.sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        return this.readManifestValue();
    }
}
