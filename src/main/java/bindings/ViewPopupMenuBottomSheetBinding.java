package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;

import o.PopupMenuBottomSheetBinding;

/** The popup menu sheet's binding: no variables; the sheet hands its list an adapter. */
public class ViewPopupMenuBottomSheetBinding extends PopupMenuBottomSheetBinding {
    private static final SparseIntArray sIdToViewMap = new SparseIntArray();

    static {
        sIdToViewMap.put(R.id.recyclerView, 1);
    }

    public ViewPopupMenuBottomSheetBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, sIdToViewMap));
    }

    private ViewPopupMenuBottomSheetBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
