package o;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Written for o/CollectRequestBinding, whose healthLinks field is the binding of
 * its included UPI-health view (bind(View) on the view found under viewUpiHealth). No file reads a
 * child of it, so it keeps only the view it is bound to.
 */
public final class UpiHealthBinding implements ViewBinding {
    private final View rootView;

    private UpiHealthBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static UpiHealthBinding bind(View view) {
        return new UpiHealthBinding(view);
    }
}
