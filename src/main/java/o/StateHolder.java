/*
 * Contract for an object that exposes its state and StateProvider and rebuilds state from a
 * Bundle. TAG is StateProvider's class name followed by ".tag".
 */
package o;

import android.os.Bundle;

public interface StateHolder {
    public static final String TAG = (StateProvider.class.getName() + ".tag");

    Object getState();

    StateProvider getProvider();

    Object restore(Bundle bundle);
}
