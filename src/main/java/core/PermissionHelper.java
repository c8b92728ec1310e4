package core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/** Asks for a runtime permission and hands the answer to the listener that asked. */
public final class PermissionHelper {
    private static final Map<String, PermissionResultListener> pending = new HashMap<>();

    private PermissionHelper() {
    }

    public static void requestPermission(String permission, PermissionResultListener listener, Activity activity, int code) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted(permission);
            return;
        }
        pending.put(permission, listener);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
    }

    public static void onPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            PermissionResultListener listener = pending.remove(permissions[i]);
            if (listener != null) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionGranted(permissions[i]);
                } else {
                    listener.onPermissionDenied(permissions[i]);
                }
            }
        }
    }
}
