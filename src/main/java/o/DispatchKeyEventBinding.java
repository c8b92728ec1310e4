/*
 * Abstract data-binding base that keeps the layout's LinearLayout in a public final field, set
 * once by the constructor.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

public abstract class DispatchKeyEventBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout layout;

    protected DispatchKeyEventBinding(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.layout = linearLayout;
    }
}
