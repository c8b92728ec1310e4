/*
 * Tells whether a Context is an Android Service, after unwrapping one ContextThemeWrapper layer.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Service;
import android.content.Context;

public final class ServiceChecker {
    public static final ServiceChecker INSTANCE = new ServiceChecker();

    private ServiceChecker() {
    }

    public static boolean isService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only one level is unwrapped, so a Service under two theme wrappers is reported as false.
        if (context instanceof android.view.ContextThemeWrapper) {
            context = ((android.view.ContextThemeWrapper) context).getBaseContext();
        }
        return Service.class.isInstance(context);
    }
}
