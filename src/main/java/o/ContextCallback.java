/*
 * Callback interface that receives an Android Context through one method, onContext.
 */
package o;

import android.content.Context;

public interface ContextCallback {
    void onContext(Context context);
}
