/*
 * Data binding for a confirmation dialog with five views: it fills a fixed title, a message
 * formatted from the bound data, and routes confirm and cancel clicks to the data's listener. A
 * dirty-flag word records what changed; setFormat and invalidateAll set bits and request a rebind,
 * and executeBindings later consumes the bits under the object's lock and updates only the
 * affected views. Clicks arrive through onBindingClick, keyed by the ids given to the two click
 * listeners.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.textview.D11TextView;
import common.BindingClickListener;

public class ConfirmationDialogBindingImpl extends ConfirmationDialogBinding implements BindingClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener cancelClickListener;

    public ConfirmationDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings resolves five views; their array positions must match the casts in the
        // private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ConfirmationDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (D11TextView) objArr[2], (D11TextView) objArr[1], (D11TextView) objArr[4], (D11TextView) objArr[3]);
        // This all-ones value is overwritten by invalidateAll at the end of the constructor, which
        // leaves only the value 2 set.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(view);
        // Id 2 routes to onCancel and id 1 to onConfirm in onBindingClick; swapping them swaps the
        // buttons' actions.
        this.cancelClickListener = new BindingClickListener(this, 2);
        this.confirmClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 4 is handled; any other id returns false so the caller knows it was not
        // consumed.
        if (4 != i) {
            return false;
        }
        setFormat((ConfirmationDialogData) obj);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setFormat(ConfirmationDialogData data) {
        this.formatData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so changes made during binding
            // set new bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConfirmationDialogData data = this.formatData;
        String str2 = null;
        // Mask 3 means new data (value 1) or full invalidation (value 2); with null data the
        // message is still formatted, with a null argument.
        if ((j & 3) != 0) {
            if (data != null) {
                str2 = data.getMessageArgument();
            }
            str = this.messageView.getResources().getString(R.string.block_user_message, str2);
        } else {
            str = null;
        }
        // Title and click listeners do not depend on the data, so they are set only on full
        // invalidation: after setFormat alone the flags are 1, and 1 & 2 is 0, so only the message
        // changes.
        if ((j & 2) != 0) {
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(R.string.block_user_title));
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.messageView, str);
        }
    }

    @Override // common.BindingClickListener.Listener
    public final void onBindingClick(int i, View view) {
        // A click with no bound data or no listener is ignored.
        if (i == 1) {
            ConfirmationDialogData data = this.formatData;
            if (data != null) {
                ConfirmationDialogData.Listener listener = data.getListener();
                if (listener != null) {
                    listener.onConfirm(data.getPayload());
                }
            }
        } else if (i == 2) {
            ConfirmationDialogData data2 = this.formatData;
            if (data2 != null) {
                ConfirmationDialogData.Listener listener2 = data2.getListener();
                if (listener2 != null) {
                    listener2.onCancel();
                }
            }
        }
    }
}
