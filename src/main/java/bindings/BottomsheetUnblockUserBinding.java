package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import o.PresenterUpdate;

/**
 * Binding of bottomsheet_unblock_user (UnBlockUserBottomSheet), in the generated shape: variable
 * pageVM (96) is the sheet's page; the title names the user, and the three buttons answer the
 * page's handler (unblock the page's user, unblock and follow the page's guid, cancel).
 */
public class BottomsheetUnblockUserBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView confirmView;
    public final TextView unblockAndFollowView;
    public final TextView cancelView;
    protected PresenterUpdate pageVM;
    private boolean dirty = true;

    public BottomsheetUnblockUserBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, null));
    }

    private BottomsheetUnblockUserBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0);
        titleView = (TextView) views[1];
        confirmView = (TextView) views[2];
        unblockAndFollowView = (TextView) views[3];
        cancelView = (TextView) views[4];
        for (Object each : views) ((View) each).setTag(null);
        setRootTag(view);
        confirmView.setOnClickListener(v -> { if (pageVM != null) pageVM.getHandler().onUnblock(pageVM.getId()); });
        unblockAndFollowView.setOnClickListener(v -> { if (pageVM != null) pageVM.getHandler().onUnblockAndFollow(pageVM.getUserGuid()); });
        cancelView.setOnClickListener(v -> { if (pageVM != null) pageVM.getHandler().onCancel(); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirty = true; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return dirty; }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 96) return false;
        pageVM = (PresenterUpdate) value;
        notifyPropertyChanged(96);
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirty = false; }
        if (pageVM == null) return;
        titleView.setText(titleView.getResources().getString(com.app.dream11.R.string.unblock_user_title, pageVM.getTeamName()));
    }
}
