/*
 * Declares a single attach step that takes an Android Context and a listener.
 */
package o;

import android.content.Context;

public interface Positioner {
    void attach(Context context, interpolate eventListener);
}
