/*
 * Reads Play services and app package details through the PackageManager and caches them on the
 * instance under its own lock. resolveSource returns 0 when the send permission is denied.
 * Otherwise it returns 1 or 2, depending on which services intent or broadcast receiver resolves,
 * with a fallback by platform version. Only the nonzero result is cached. The app's version code
 * text and name, and the services version code, load lazily on first request. getSenderId derives
 * a sender id from the FirebaseApp options.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.firebase.FirebaseApp;

import java.util.List;

class MessagingMetadata {
    private final Context context;
    private String versionCodeText;
    private String versionName;
    private int versionCode;
    private int resolvedSource = 0;

    MessagingMetadata(Context context) {
        this.context = context;
    }

    boolean isAvailable() {
        // Because a 0 result is never cached, this check repeats the permission lookup on every
        // call until a source resolves.
        return resolveSource() != 0;
    }

    int resolveSource() {
        synchronized (this) {
            if (resolvedSource != 0) { // Only a resolved source is cached.
                return resolvedSource;
            }

            PackageManager packageManager = context.getPackageManager();

            // Without the send permission no source is usable.
            if (packageManager.checkPermission(
                    "com.google.android.c2dm.permission.SEND", "com.google.android.gms")
                    == PackageManager.PERMISSION_DENIED) {
                // This result is not stored, so a later call checks the permission again.
                return 0;
            }

            // Below O, the registration service is used when it resolves.
            if (!PlatformVersion.isAtLeastO()) {
                Intent gmsIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
                gmsIntent.setPackage("com.google.android.gms");
                List<ResolveInfo> gmsServices = packageManager.queryIntentServices(gmsIntent, 0);
                if (gmsServices != null && gmsServices.size() > 0) {
                    resolvedSource = 1;
                    return resolvedSource;
                }
            }

            // Otherwise look for the token request receiver.
            Intent tokenIntent = new Intent("com.google.iid.TOKEN_REQUEST");
            tokenIntent.setPackage("com.google.android.gms");

            List<ResolveInfo> tokenReceivers =
                    packageManager.queryBroadcastReceivers(tokenIntent, /* flags= */ 0);
            if (tokenReceivers != null && tokenReceivers.size() > 0) {
                resolvedSource = 2;
                return resolvedSource;
            }

            // Nothing resolved: fall back by platform version.
            if (PlatformVersion.isAtLeastO()) {
                resolvedSource = 2;
            } else {
                resolvedSource = 1;
            }

            return resolvedSource;
        }
    }

    /**
     * The GCM sender id is preferred when it is set. For example, with no sender id and app id
     * "1:123:android:abc" the result is "123".
     */
    static String getSenderId(FirebaseApp firebaseApp) {
        String senderId = firebaseApp.getOptions().getGcmSenderId();
        if (senderId != null) {
            return senderId;
        }

        // Otherwise the project number is taken from an app id of the form "1:<number>:...".
        String appId = firebaseApp.getOptions().getApplicationId();
        // An app id that does not start with "1:" is returned whole as the sender id.
        if (!appId.startsWith("1:")) {
            return appId;
        }

        String[] parts = appId.split(":");
        // split drops trailing empty strings, so "1:" gives one part and returns null here. "1::x"
        // keeps an empty middle part, which the isEmpty check below turns into null.
        if (parts.length < 2) {
            return null;
        }

        String projectNumberPart = parts[1];
        if (projectNumberPart.isEmpty()) {
            return null;
        }

        return projectNumberPart;
    }

    String getVersionCodeText() {
        synchronized (this) {
            // Text and name are loaded together. If the package lookup fails or the name is null,
            // the field stays null and each later call runs the lookup again.
            if (versionCodeText == null) {
                loadVersionInfo();
            }
            return versionCodeText;
        }
    }

    String getVersionName() {
        synchronized (this) {
            if (versionName == null) {
                loadVersionInfo();
            }
            return versionName;
        }
    }

    int getVersionCode() {
        synchronized (this) {
            // Zero means not loaded, so a missing services package, or a reported code of 0,
            // causes a fresh lookup on every call.
            if (versionCode == 0) {
                PackageInfo gmsPackageInfo = getPackageInfo("com.google.android.gms");
                if (gmsPackageInfo != null) {
                    versionCode = gmsPackageInfo.versionCode;
                }
            }
            return versionCode;
        }
    }

    private void loadVersionInfo() {
        // The lock is reentrant, so taking it again when a synchronized getter calls in does not
        // block.
        synchronized (this) {
            PackageInfo packageInfo = getPackageInfo(context.getPackageName());
            if (packageInfo != null) {
                versionCodeText = Integer.toString(packageInfo.versionCode);
                versionName = packageInfo.versionName;
            }
        }
    }

    private PackageInfo getPackageInfo(String pkgName) {
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
