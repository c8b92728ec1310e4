/*
 * Binds a popup menu item to a row with an icon, a label and a clickable container. setItem sets
 * dirty bit 1 and requests a rebind. executeBindings then takes and clears the flags under the
 * lock, writes the label and icon when either bit is set, and attaches the click callback when bit
 * 2 is set. Clicks on the container come back through onBindingClick, which passes the current
 * item to the item's own listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

import app.PopupItemBinding;
import common.BindingAdaptersKt;
import common.BindingClickListener;

public class AdapterItemOptionMenuBottomSheetBindingImpl extends PopupItemBinding implements BindingClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The static block puts the divider in slot 4, so mapBindings collects it even though nothing
     * is bound to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 1: item changed, bit 2: click listener needs binding.
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback;

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(com.instabug.all.R.id.divider, 4);
    }

    public AdapterItemOptionMenuBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 is the root layout, 1 the container, 2 the icon, 3 the label and
        // 4 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterItemOptionMenuBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[2], (CustomTextView) objects[3], (LinearLayout) objects[1]);
        icon.setTag(null);
        label.setTag(null);
        container.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        setRootTag(root);
        // The id 1 returns as sourceId in onBindingClick; the callback must exist before
        // invalidateAll, whose bit 2 attaches it.
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set here, yet icon and label still refresh because executeBindings
            // tests the mask 3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Any id other than 49 returns false, so the caller knows the variable was not taken.
        if (49 == variableId) {
            setItem((PopupMenuItem) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setItem(PopupMenuItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String titleViewTitle = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and zeroed under the lock, so a setItem call made during binding sets
            // a fresh bit for the next pass.
            this.mDirtyFlags = 0;
        }
        int imageViewImageId = 0;
        PopupMenuItem item = this.item;
        // With a null item the views are still written: flags 1 gives setText(null) and drawable
        // id 0.
        if (!((dirtyFlags & 3) == 0 || item == null)) {
            titleViewTitle = item.getLabel();
            imageViewImageId = item.getIconRes();
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.setDrawableResource(this.icon, imageViewImageId);
            TextViewBindingAdapter.setText(this.label, titleViewTitle);
        }
        if ((dirtyFlags & 2) != 0) {
            this.container.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onBindingClick(int sourceId, View view) {
        // The item is read at click time, so the one listener attached under bit 2 serves every
        // later item.
        PopupMenuItem item = this.item;
        if (item != null) {
            PopupItemClickListener listener = item.getListener();
            if (listener != null) {
                listener.onPopupItemClick(item);
            }
        }
    }
}
