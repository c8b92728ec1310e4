/*
 * Binds a collect-request layout by finding its child views by id and holding them in one object.
 * bind checks each required child in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that id's resource. The label text view is checked but not kept,
 * and the health child is bound through UpiHealthBinding.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CollectRequestBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final TextInputEditText vpaInput;

    public final TextInputLayout vpaLayout;

    public final UpiHealthBinding healthLinks;


    private CollectRequestBinding(ConstraintLayout rootLayout, TextInputEditText vpaInput, TextInputLayout vpaLayout, UpiHealthBinding healthLinks) {
        this.rootLayout = rootLayout;
        this.vpaInput = vpaInput;
        this.vpaLayout = vpaLayout;
        this.healthLinks = healthLinks;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    public static CollectRequestBinding bind(View view) {
        // id is reassigned before each lookup so that on failure it holds the missing view's id;
        // for example, if input_vpa is absent, the message names input_vpa.
        int id = R.id.collect_req_tex_view;
        TextView labelTv = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelTv != null) {
            id = R.id.input_vpa;
            TextInputEditText vpaInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (vpaInput != null) {
                id = R.id.til_vpa;
                TextInputLayout vpaLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                if (vpaLayout != null) {
                    id = R.id.viewUpiHealth;
                    View healthView = ViewBindings.findChildViewById(view, id);
                    if (healthView != null) {
                        UpiHealthBinding healthLinks = UpiHealthBinding.bind(healthView);
                        // The root view is cast to ConstraintLayout, so any other root type fails
                        // here with ClassCastException.
                        return new CollectRequestBinding((ConstraintLayout) view, vpaInput, vpaLayout, healthLinks);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

}
