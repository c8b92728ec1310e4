/*
 * One method takes a context and a callback and returns a PermissionRequest.
 */
package common;

import android.content.Context;

public interface PermissionRequester {
    PermissionRequest requestPermission(Context context, PermissionRequest.Callback callback);
}
