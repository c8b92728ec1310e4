/*
 * Binds a layout whose root ConstraintLayout is shown or hidden by the Boolean enabled variable
 * and whose clicks are forwarded to a settable View.OnClickListener. setEnabled and
 * setClickListener store their value and set a dirty bit. executeBindings attaches the fixed click
 * callback only on a full invalidation, and rebinds visibility when enabled changes. Clicks pass
 * through BindingClickListener to onBindingClick, which reads the current listener at click time.
 */
package o;

import common.BindingAdaptersKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.R;
import common.BindingClickListener;

public class ClickableBindingImpl extends ClickableBinding implements BindingClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are located only by id and never stored here.
        sViewsWithIds.put(R.id.llLayout, 1);
        sViewsWithIds.put(R.id.errorView, 2);
    }

    /**
     * Created once with callback id 1 and attached to the root; it calls back into onBindingClick.
     */
    private final View.OnClickListener callback;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 for enabled, 0x2 for clickListener, 0x4 for a full invalidation.
     */
    private long dirtyFlags = (long) -1;

    public ClickableBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClickableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so no listener is registered and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 9 and 56 select the enabled flag and the click listener; any other id returns false.
        if (9 == variableId) {
            setEnabled((Boolean) variable);
        } else if (56 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // No check in executeBindings tests 0x2. A new listener needs no view update because
            // onBindingClick reads the field on each click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        // The callback never changes, so it is attached only on a full invalidation, not after
        // each setter.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(callback);
        }
        // 0x5 means enabled changed or a full invalidation occurred. A null enabled is passed
        // unchanged to bindVisibility.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdaptersKt.bindVisibility(this.rootLayout, enabled);
        }
    }

    @Override
    public final void onBindingClick(int _internalCallbackNum, View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        View.OnClickListener ClickListener = clickListener;
        // clickListener != null
        boolean ClickListenerJavaLangObjectNull = false;

        ClickListenerJavaLangObjectNull = (ClickListener != null);
        // A click that arrives while no listener is set is dropped.
        if (ClickListenerJavaLangObjectNull) {


            ClickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
