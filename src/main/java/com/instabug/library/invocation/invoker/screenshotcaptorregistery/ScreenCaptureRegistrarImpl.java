/*
 * Attaches one screen-capture callback to an Activity and later detaches it, acting only when the
 * DETECT_SCREEN_CAPTURE permission is granted. Both operations pass the same callback instance, so
 * unregister removes exactly what register added. Failures are reported and logged rather than
 * thrown to the caller.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.app.Activity;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.PermissionUtils;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.threading.PoolProvider;

public final class ScreenCaptureRegistrarImpl implements ScreenCaptureRegistrar {
    private final RegistryScreenCaptureCallback callback;

    public ScreenCaptureRegistrarImpl(RegistryScreenCaptureCallback callback) {
        this.callback = callback;
    }

    private boolean hasCapturePermission(Activity activity) {
        final boolean hasPermission = PermissionUtils.INSTANCE.isPermissionGranted(activity.getApplicationContext(), "android.permission.DETECT_SCREEN_CAPTURE");
        // A message exists only when permission is missing, so the warning is logged only on that
        // path.
        final Object message = hasPermission ? null : "DETECT_SCREEN_CAPTURE permission is not granted";

        if (message != null) {
            InstabugSDKLogger.w("IBG-Core", message.toString());
        }

        return hasPermission;
    }

    @Override
    public void register(Activity activity) {
        try {
            if (hasCapturePermission(activity)) {
                // Callback events are delivered on the main executor that PoolProvider supplies.
                activity.registerScreenCaptureCallback(PoolProvider.getInstance().getMainExecutor(), callback);
            }
        } catch (Throwable throwable) {
            final String errorMessage = GenericExtKt.constructErrorMessage("Error happened while registering ScreenCaptureCallback", throwable);
            InstabugCore.reportError(throwable, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, throwable);
        }
    }

    @Override
    public void unregister(Activity activity) {
        try {
            // Permission is checked again here, so unregister is skipped whenever permission is
            // missing.
            if (hasCapturePermission(activity)) {
                activity.unregisterScreenCaptureCallback(callback);
            }
        } catch (Throwable throwable) {
            final String errorMessage = GenericExtKt.constructErrorMessage("Error happened while unregistering ScreenCaptureCallback", throwable);
            InstabugCore.reportError(throwable, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, throwable);
        }
    }
}
