/*
 * Data binding for one popup menu row: it shows a PopupMenuItem's icon, label and disabled state,
 * and sends clicks on the row container to the item's own listener. Setters and invalidateAll
 * record dirty bits under a lock and ask for a rebind. executeBindings later takes and clears
 * those bits and pushes values into the views.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

import common.BindingAdaptersKt;
import common.BindingClickListener;
import o.PopupItemClickListener;
import o.PopupMenuItem;

public class PopupItemBindingImpl extends PopupItemBinding implements BindingClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    private final CustomTextView titleView;
    private final ImageView iconView;
    private final RelativeLayout actionLayout;
    private final LinearLayout containerView;

    static {
        sIncludes = null;
        // Only the divider is looked up by id, into slot 5 of the six-slot view array; the other
        // slots come from tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.instabug.all.R.id.divider, 5);
    }

    public PopupItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PopupItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (CustomTextView) objArr[3], (LinearLayout) objArr[1]);

        dirtyFlags = -1L;

        ((LinearLayout) objArr[0]).setTag(null);
        containerView = ((LinearLayout) objArr[1]);
        containerView.setTag(null);
        iconView = ((ImageView) objArr[2]);
        iconView.setTag(null);
        titleView = ((CustomTextView) objArr[3]);
        titleView.setTag(null);
        actionLayout = ((RelativeLayout) objArr[4]);
        actionLayout.setTag(null);
        setRootTag(view);
        // Clicks come in through BindingClickListener with id 1 and are routed back to
        // onBindingClick.
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; it also makes executeBindings read the item, because that
            // check uses mask 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 返回是否绑定到变量
        boolean z = true;
        // Only variable id 50 is accepted, as the popup item; any other id returns false, so
        // callers know it was not bound.
        if (50 == i) {
            setRemoveItem((PopupMenuItem) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void setRemoveItem(PopupMenuItem removeItemVar) {
        item = removeItemVar;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        int i = 0;
        String str2 = null;
        Boolean bool = null;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change made during binding sets
            // fresh bits for the next pass.
            j = dirtyFlags;
            dirtyFlags = 0L;
        }

        PopupMenuItem removeItemVar = item;

        // bit 1: item changed, bit 2: initial binding
        if ((3L & j) != 0L && removeItemVar != null) {
            i = removeItemVar.getIconRes();
            str2 = removeItemVar.getLabel();
            bool = removeItemVar.isDisabled();
        }
        // Example: after construction j is 2, so the listener is attached and the views bound; a
        // later setRemoveItem makes j 1, which rebinds only the views.
        if ((2L & j) != 0L) {

            containerView.setOnClickListener(clickListener);
        }

        // With a null item the defaults reach the views: resource 0, null text and a null disabled
        // flag.
        if ((j & 3) != 0) {
            BindingAdaptersKt.setDrawableResource(iconView, i);
            TextViewBindingAdapter.setText(titleView, str2);
            BindingAdaptersKt.setDisabled(actionLayout, bool);
        }
    }

    @Override
    public final void onBindingClick(int i, View view) {
        // The click id and view are ignored; nothing happens unless both the item and its listener
        // are non-null.
        PopupMenuItem item = this.item;
        boolean z = item != null;

        if (z) {
            PopupItemClickListener listener = item.getListener();
            if (listener != null) {
                listener.onPopupItemClick(item);
            }
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

}
