/*
 * Requests the READ_SMS and RECEIVE_SMS runtime permissions and reports the outcome to a listener
 * as onGranted or onDenied. There are two request paths. requestSmsPermissions asks through the
 * Activity with the stored request code, and the host must forward the answer into
 * onRequestPermissionsResult. registerLauncher uses a Fragment result launcher whose callback goes
 * to onResult. onResult grants only when both permissions map to true, while
 * onRequestPermissionsResult denies on the first refusal.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.fragment.app.Fragment;

import java.util.Map;

public final class SmsPermissionHelper {
    private final Activity activity;
    /**
     * Compared with the incoming code in onRequestPermissionsResult, so results for other requests
     * are ignored.
     */
    private final int requestCode;
    private final SmsPermissionListener smsPermissionListener;

    public SmsPermissionHelper(Activity activity, int requestCode, SmsPermissionListener smsPermissionListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(smsPermissionListener, "smsPermissionListener");
        this.activity = activity;
        this.requestCode = requestCode;
        this.smsPermissionListener = smsPermissionListener;
    }

    public final void requestSmsPermissions() {
        // When both permissions are already held, the listener gets onGranted at once and no
        // request is made.
        if (!hasSmsPermissions()) {
            requestPermissions();
        } else {
            this.smsPermissionListener.onGranted();
        }
    }

    public final void registerLauncher(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // AndroidX requires registerForActivityResult to run before the fragment reaches STARTED,
        // so this method must be called early in the fragment's lifecycle. It launches the request
        // right after registering.
        ActivityResultLauncher<String[]> launcher = fragment.registerForActivityResult(new RequestMultiplePermissions(), map -> onResult(this, map));
        if (launcher != null) {
            launcher.launch(new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"});
        }
    }

    private static final void onResult(SmsPermissionHelper helper, Map map) {
        boolean granted;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Object readSms = map.get("android.permission.READ_SMS");
        Boolean bool = Boolean.TRUE;
        // A missing key reads as null and counts as denied; for example, {READ_SMS=true,
        // RECEIVE_SMS=false} leads to onDenied.
        if (!Intrinsics.areEqual(readSms, bool) || !Intrinsics.areEqual(map.get("android.permission.RECEIVE_SMS"), bool)) {
            granted = false;
        } else {
            granted = true;
        }
        if (granted) {
            helper.smsPermissionListener.onGranted();
        } else {
            helper.smsPermissionListener.onDenied();
        }
    }

    public final boolean hasSmsPermissions() {
        try {
            // 0 is PackageManager.PERMISSION_GRANTED and both permissions must have it; any
            // exception is printed and treated as not granted.
            if (this.activity.checkCallingOrSelfPermission("android.permission.READ_SMS") == 0 && this.activity.checkCallingOrSelfPermission("android.permission.RECEIVE_SMS") == 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private final void requestPermissions() {
        try {
            // Activity.requestPermissions exists from API 23, so on lower versions no request is
            // sent.
            if (Build.VERSION.SDK_INT >= 23) {
                this.activity.requestPermissions(new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"}, this.requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Results for other request codes are ignored. Empty arrays count as denied.
     */
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == this.requestCode) {
            // denied as soon as any result is PERMISSION_DENIED (-1)
            boolean denied = grantResults.length == 0;
            // The loop reads grantResults at indices 0 to permissions.length - 1 and stops at the
            // first refusal; for grantResults {0, -1} it sets denied at index 1.
            int lastIndex = permissions.length - 1;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    if (grantResults[index] == -1) {
                        denied = true;
                        break;
                    } else if (next > lastIndex) {
                        break;
                    } else {
                        index = next;
                    }
                }
            }
            if (denied) {
                this.smsPermissionListener.onDenied();
            } else {
                this.smsPermissionListener.onGranted();
            }
        }
    }

    /**
     * Static entry to the same handling as the launcher callback, for a caller that already holds
     * a result map.
     */
    public static void deliverResult(SmsPermissionHelper helper, Map map) {
        onResult(helper, map);
    }

    /**
     * Each handled result calls exactly one of these two methods.
     */
    public interface SmsPermissionListener {
        void onGranted();

        void onDenied();
    }
}
