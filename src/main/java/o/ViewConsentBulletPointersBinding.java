package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The view binding of layout/view_consent_bullet_pointers (o/BulletPointAdapter's rows). */
public final class ViewConsentBulletPointersBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View indicator;
    public final TextView text;

    private ViewConsentBulletPointersBinding(LinearLayout rootView, View indicator, TextView text) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewConsentBulletPointersBinding bind(View view) {
        int id = R.id.indicator;
        View indicator = ViewBindings.findChildViewById(view, id);
        if (indicator != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text != null) {
                return new ViewConsentBulletPointersBinding((LinearLayout) view, indicator, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
