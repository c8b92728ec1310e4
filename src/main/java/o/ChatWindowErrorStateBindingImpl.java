/*
 * Binds the chat window's error-state layout, whose only dynamic value is the click listener on
 * actionText. setListener stores it and sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * applies the listener whenever either bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.app.dream11.ui.CustomTextView;

public class ChatWindowErrorStateBindingImpl extends CustomTextViewBindingBase {
    
    private static final SparseIntArray bindingSparseIntArray = null;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ChatWindowErrorStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, bindingSparseIntArray));
    }
    private ChatWindowErrorStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots. The listener changes only through setListener or
        // setVariable with id 59.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[1]
            );
        ((ScrollView) bindings[0]).setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 59 is the only accepted variable; ChatWindowBindingImpl calls setListener
            // directly instead.
            if (59 == variableId) {
                setListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListener(View.OnClickListener OnClickListener) {
        this.listener = OnClickListener;
        // Bit 0x1 lies inside the 0x3 mask, so the next pass reapplies the listener, a null one
        // included.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a listener change made during this pass
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener OnClickListener = listener;
        // 0x3 covers both the listener bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionText.setOnClickListener(OnClickListener);
        }
    }
}
