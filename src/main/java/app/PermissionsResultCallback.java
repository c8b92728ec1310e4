/*
 * Stores a fragment and a permission result. When the React bridge invokes the callback, it
 * replays that result into the fragment's onRequestPermissionsResult.
 */
package app;

import com.garmeza.react.D11ReactFragment;
import com.facebook.react.bridge.Callback;

public final class PermissionsResultCallback implements Callback {

    public final D11ReactFragment fragment;

    public final int id;

    public final String[] strings;

    public final int[] ints;

    public PermissionsResultCallback(D11ReactFragment _fragment, int _id, String[] _strings, int[] _ints) {
        super();
        fragment = _fragment;
        id = _id;
        strings = _strings;
        ints = _ints;
    }

    @Override
    public final void invoke(Object[] objectArray) {
        // The arguments from the bridge are ignored. The arrays are the references given at
        // construction, so later changes to them show up here.
        fragment.onRequestPermissionsResult(id, strings, ints);
    }
}
