/*
 * Binds one string, held in the text field of CircularTextLayoutBinding, to a single
 * CircularTextView. setText stores the string, sets bit 1 and requests a rebind; invalidateAll
 * sets bit 2. executeBindings swaps the flags for zero under the lock and writes the text when
 * either bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.ui.CircularTextView;

public class CircularTextBinding extends CircularTextLayoutBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    private long dirtyFlags;
    private final CircularTextView textView;

    public CircularTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The layout maps two views: the root FrameLayout at index 0 and the text view at index 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, sparseIntArray));
    }

    private CircularTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        ((FrameLayout) objArr[0]).setTag((Object) null);
        this.textView = (CircularTextView) objArr[1];
        this.textView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 53 is handled; any other id returns false and leaves the text
        // untouched.
        if (53 != variableId) {
            return false;
        }
        setText((String) variable);
        return true;
    }

    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text2 = this.text;
        // Mask 3 covers both bits, so a full refresh (flags 2) also writes the current text, even
        // while it is still null.
        if ((dirtyFlags2 & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text2);
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
