package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_confirmation_1 (ConfirmDialog): title, message, the close cross, an icon and
 * three buttons. DialogConfirmation1BindingImpl is the generated implementation.
 */
public abstract class DialogConfirmation1Binding extends ViewDataBinding {
    public final ImageView closeButton;
    public final ImageView iconView;
    public final TextView messageView;
    public final TextView negativeButton;
    public final TextView neutralButton;
    public final TextView noOfGroups;
    public final TextView titleView;

    protected DialogConfirmation1Binding(Object bindingComponent, View root, int localFieldCount, ImageView closeButton,
            ImageView iconView, TextView messageView, TextView negativeButton, TextView neutralButton, TextView noOfGroups,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.messageView = messageView;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.noOfGroups = noOfGroups;
        this.titleView = titleView;
    }
}
