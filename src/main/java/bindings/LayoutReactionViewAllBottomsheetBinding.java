package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.chat.ui.CustomTabLayout;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;
import o.ReactionViewAllBottomSheetBinding;

/**
 * Binding of layout_reaction_view_all_bottomsheet (chat/reaction/ChatReactionViewAllBottomSheet), in
 * the generated shape: variable viewModel (97); the title shows the total count, the tabs show
 * only where the sheet has tabs, the close button calls the model's cancel.
 */
public class LayoutReactionViewAllBottomsheetBinding extends ReactionViewAllBottomSheetBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.reactionsTabs, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public LayoutReactionViewAllBottomsheetBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private LayoutReactionViewAllBottomsheetBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 1, (ImageView) views[1], (CoordinatorLayout) views[2], (CustomTabLayout) views[3],
                (D11TextView) views[4], (View) views[5]);
        ((View) views[0]).setTag(null);
        setRootTag(view);
        closeButton.setOnClickListener(v -> { if (mViewModel != null) mViewModel.getOnCancelClick().invoke(); });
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
        if (variableId != 97) return false;
        mViewModel = (ReactionViewAllBottomSheetVM) value;
        notifyPropertyChanged(97);
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) { dirty = true; }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirty = false; }
        ReactionViewAllBottomSheetVM vm = mViewModel;
        updateRegistration(0, vm == null ? null : vm.getCountText());
        if (vm == null) return;
        titleText.setText(vm.getCountText().get());
        BindingAdaptersKt.bindVisibility(tabLayout, vm.getShowTabs());
    }
}
