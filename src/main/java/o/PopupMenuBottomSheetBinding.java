package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the popup menu sheet (layout view_popup_menu_bottom_sheet): its list of rows. */
public abstract class PopupMenuBottomSheetBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected PopupMenuBottomSheetBinding(DataBindingComponent component, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
