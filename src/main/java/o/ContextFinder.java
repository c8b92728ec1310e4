/*
 * Walks a context's chain of wrappers, starting with the given context itself, and returns the
 * first one that is an instance of the requested class, or null when none is.
 */
package o;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextFinder {
    // Unwraps ContextWrappers until a context of the requested type is found
    public static <T> T find(Context context, Class<? extends T> clazz) {
        while (!clazz.isInstance(context)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            ContextWrapper contextWrapper = (ContextWrapper)context;
            Context baseContext = contextWrapper.getBaseContext();
            // A wrapper whose base is itself would loop forever, so the search ends with null; a
            // null base also ends in null on the next pass.
            if (context != baseContext) {
                context = baseContext;
                continue;
            }
            return null;
        }
        return (T)context;
    }
}
