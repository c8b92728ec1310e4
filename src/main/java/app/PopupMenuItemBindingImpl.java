/*
 * Binds a popup menu item to a row layout. setItem and invalidateAll set dirty bits and request a
 * rebind, and executeBindings later consumes those bits to push the item's icon, label and
 * disabled state into the views. Bit 0 marks a new item, and bit 1 marks that the container's
 * click listener still needs attaching. Clicks on the container return through onBindingClick,
 * which forwards them to the current item's own listener.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

import common.BindingAdaptersKt;
import o.PopupItemClickListener;
import o.PopupMenuItem;
import common.BindingClickListener;

public class PopupMenuItemBindingImpl extends PopupItemBinding implements BindingClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdMap;
    // bit 0: item changed, bit 1: click listener needs binding
    private long dirtyFlags;
    private final View.OnClickListener clickListener;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        // The divider has no binding expression, so it is found by id and stored in slot 5 of the
        // six slots mapped below.
        PopupMenuItemBindingImpl.sViewIdMap.put(com.instabug.all.R.id.divider, 5);
    }

    public PopupMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, PopupMenuItemBindingImpl.sIncludes,
                        PopupMenuItemBindingImpl.sViewIdMap));
    }

    private PopupMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 hold the icon, label and container. Slot 4 is the root RelativeLayout,
        // which is kept for the disabled state.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CustomTextView) bindings[3],
                (LinearLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.rootLayout = (RelativeLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        this.clickListener = new BindingClickListener(this, 1);
        // invalidateAll replaces the -1 set above with bit 1 alone, so the first bind refreshes
        // the views and also attaches the click listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only variable id 50 is accepted. Any other id returns false so the caller knows it was
        // not handled.
        if (50 == variableId) {
            this.setItem((PopupMenuItem) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setItem(PopupMenuItem item) {
        this.item = item;
        synchronized (this) {
            // Only bit 0 is set here, so a later item change updates the views without reattaching
            // the click listener.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a concurrent setItem sets fresh
            // bits for the next pass instead of having them lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PopupMenuItem item = this.item;
        int iconDrawableId = 0;
        Boolean isDisabled = null;
        String label = null;
        // Mask 0x3 matches either bit. With a null item the defaults stay, so the adapters receive
        // icon id 0, a null label and a null disabled flag.
        if (((0x3L & flags) != 0L) && item != null) {
            iconDrawableId = item.getIconRes();
            label = item.getLabel();
            isDisabled = item.isDisabled();
        }
        if ((0x3L & flags) != 0L) {
            BindingAdaptersKt.setDrawableResource(this.icon, iconDrawableId);
            BindingAdaptersKt.setDisabled(this.rootLayout, isDisabled);
            TextViewBindingAdapter.setText(this.label, label);
        }
        // After invalidateAll the flags are 2, so the views update and the listener is attached.
        // After setItem the flags are 1, so only the views change.
        if ((flags & 0x2L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onBindingClick(int position, View view) {
        PopupMenuItem item = this.item;
        boolean hasItem = item != null;
        if (hasItem) {
            PopupItemClickListener listener = item.getListener();
            boolean hasListener = listener != null;
            if (hasListener) {
                listener.onPopupItemClick(item);
            }
        }
    }

    @Override
    public boolean onFieldChange(int index, Object value, int what) {
        return false;
    }
}
