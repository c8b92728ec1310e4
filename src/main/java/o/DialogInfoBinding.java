package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Written for o/InfoDialog: the binding of its one-button info dialog layout (not in
 * the tree), with the four views InfoDialog sets: title, message, the action button and its icon.
 * As o/DialogConfirmation1Binding, the constructor stores the views it is given.
 */
public abstract class DialogInfoBinding extends ViewDataBinding {
    public final TextView buttonView;
    public final ImageView iconView;
    public final TextView messageView;
    public final TextView titleView;

    protected DialogInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView buttonView,
            ImageView iconView, TextView messageView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.buttonView = buttonView;
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
