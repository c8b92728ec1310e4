/*
 * View binding for a ConstraintLayout root that must contain a TextView with id tvButtonTitle;
 * bind checks that child and wraps the root.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTitleBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind passes the cast view for both.
     */
    public final ConstraintLayout root;
    private final ConstraintLayout rootView;

    private ButtonTitleBinding(ConstraintLayout rootView, ConstraintLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ButtonTitleBinding bind(View view) {
        // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.tvButtonTitle;
        // The TextView is only checked for presence and not stored; if it is absent, the message
        // names the resource of the missing id.
        if (((TextView) ViewBindings.findChildViewById(view, id)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new ButtonTitleBinding(constraintLayout, constraintLayout);
    }
}
