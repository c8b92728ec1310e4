/*
 * Binds a password-entry layout to typed fields by looking up its child views by resource id. bind
 * is the only way to build one. It checks each required view in a fixed order and either returns a
 * binding with the submit button, password group, visibility icon and password text, or throws
 * naming the first view it could not find.
 */
package app;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view object that was passed to bind.
     */
    private final View root;
    public final Button btnNbSubmit;
    public final Group groupNbPassword;
    public final ImageView ivPasswordVisiblity;
    public final TextView tvNbPassword;

    private PasswordBinding(View rootView, Button btnNbSubmit, Group groupNbPassword, ImageView ivPasswordVisiblity, TextView tvNbPassword) {
        this.root = rootView;
        this.btnNbSubmit = btnNbSubmit;
        this.groupNbPassword = groupNbPassword;
        this.ivPasswordVisiblity = ivPasswordVisiblity;
        this.tvNbPassword = tvNbPassword;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * id always holds the id currently being looked up, so when a lookup returns null the
     * exception names exactly that view. For example, if btnNbSubmit is found but groupNbPassword
     * is not, the message names groupNbPassword and the last two views are never searched.
     */
    public static PasswordBinding bind(View rootView) {
        // backgroundView must be present, although no field keeps it
        int id = R.id.backgroundView;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.btnNbSubmit;
            Button btnNbSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnNbSubmit != null) {
                id = R.id.groupNbPassword;
                Group groupNbPassword = (Group) ViewBindings.findChildViewById(rootView, id);
                if (groupNbPassword != null) {
                    id = R.id.ivPasswordVisiblity;
                    ImageView ivPasswordVisiblity = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivPasswordVisiblity != null) {
                        id = R.id.tvNbPassword;
                        TextView tvPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPassword != null) {
                            return new PasswordBinding(rootView, btnNbSubmit, groupNbPassword, ivPasswordVisiblity, tvPassword);
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, resolved through rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
