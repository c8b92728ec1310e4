package app;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of the block-user confirmation sheet (bottomsheet_block_user): a title, a message
 * naming the user, and confirm / cancel buttons, bound to ConfirmationDialogData (variable 4).
 * ConfirmationDialogBindingImpl is the generated implementation.
 */
public abstract class ConfirmationDialogBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final D11TextView messageView;
    public final D11TextView titleView;
    public final D11TextView confirmButton;
    public final D11TextView cancelButton;
    @Bindable
    protected ConfirmationDialogData formatData;

    protected ConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, D11TextView messageView, D11TextView titleView,
            D11TextView confirmButton, D11TextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageView = messageView;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setFormat(ConfirmationDialogData data);

    public ConfirmationDialogData getFormat() {
        return formatData;
    }
}
