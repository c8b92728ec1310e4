/*
 * Login callback that only writes a log line under a fixed tag for success, cancel and error; no
 * result data is read.
 */
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

public class AmazonAuthCallback implements AmazonAuthListener {
    private static final String TAG = "by";

    /**
     * The Object overloads cast and forward to the typed ones, so a wrong argument type throws
     * ClassCastException.
     */
    public void onSuccess(Object result) {
        onSuccess((Bundle) result);
    }

    @Override
    public void onCancel(Bundle bundle) {
        AuthLogger.log(TAG, "onCancel");

    }

    @Override
    public void onError(AuthError authError) {
        AuthLogger.log(TAG, "onError");

    }

    @Override
    public void onSuccess(Bundle bundle) {
        AuthLogger.log(TAG, "onSuccess");
    }

    public void onError(Object error) {
        onError((AuthError) error);
    }
}
