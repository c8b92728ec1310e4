/*
 * Android data-binding class for a LinearLayout that contains a D11TextView. The three setters
 * store a value in the inherited index, label or position field, set a dirty bit, notify the
 * property id and request a rebind. executeBindings takes and clears the dirty bits in one step,
 * then pushes only the affected values to the views through BindingAdaptersKt. Every read and
 * write of mDirtyFlags is synchronized on this.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;

public class MenuBinding extends app.LabeledItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout linearLayout;
    private final D11TextView textView;
    /**
     * Bit 0x1 marks index, 0x2 label, 0x4 position and 0x8 a full refresh. The initial -1 has
     * every bit set until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public MenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings locates the layout's 2 views, with no included layouts and no extra id-only
        // views, since both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.textView = (D11TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending bits are replaced by the full-refresh bit 0x8.
            // Every mask in executeBindings includes that bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, which tells the caller the variable was not taken.
        if (79 == variableId) {
            setFirstValue((Integer) variable);
        } else if (78 == variableId) {
            setText((String) variable);
        } else if (3 == variableId) {
            setSecondValue((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFirstValue(Integer FirstValue) {
        this.index = FirstValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setText(String Text) {
        this.label = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setSecondValue(Integer SecondValue) {
        this.position = SecondValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared inside the lock, a setter that runs during binding
            // leaves fresh bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        Integer firstValue = this.index;
        String text = this.label;
        Integer secondValue = this.position;
        int androidxDatabindingViewDataBindingSafeUnboxSecondValue = 0;
        long temp = 0;

        temp = dirtyFlags & 0x9L;
        int androidxDatabindingViewDataBindingSafeUnboxFirstValue = 0;
        if (temp != 0) {
            // safeUnbox turns a null Integer into 0. Example: after only setText, the flags are
            // 0x2, so only setVerificationStatus runs below.
            androidxDatabindingViewDataBindingSafeUnboxFirstValue = androidx.databinding.ViewDataBinding.safeUnbox(firstValue);
        }
        // 0xd includes 0xc, so this outer test skips work only when neither position nor a full
        // refresh is pending.
        if ((dirtyFlags & 0xdL) != 0L) {
            temp = dirtyFlags & 0xcL;
            if (temp != 0) {
                androidxDatabindingViewDataBindingSafeUnboxSecondValue = androidx.databinding.ViewDataBinding.safeUnbox(secondValue);
            }
            if (temp != 0) {
                BindingAdaptersKt.setBgTintColor(this.linearLayout, androidxDatabindingViewDataBindingSafeUnboxSecondValue);
            }
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            BindingAdaptersKt.setVerificationStatus(this.textView, text);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            BindingAdaptersKt.setTextColorResource(this.textView, androidxDatabindingViewDataBindingSafeUnboxFirstValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every field change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
