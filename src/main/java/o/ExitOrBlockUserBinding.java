/*
 * Binds an ExitOrBlockUserVM to a five-view layout. Setting the view model, or a change reported
 * for it, sets flag 0x1, and invalidateAll sets 0x2. Each executeBindings pass takes and clears
 * the flags under the lock, then reads the description and three click callbacks from the view
 * model and pushes them into the views. The constructor clears the view tags and calls
 * invalidateAll, so the first pass always runs.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.ui.CustomTextView;

import common.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ExitOrBlockUserBinding extends ExitOrBlockUserBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    
    private final CustomTextView descriptionTextView;
    
    private final CustomTextView exitAndBlockTextView;
    
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ExitOrBlockUserBinding(DataBindingComponent DataBindingComponent, View root) {
        // mapBindings collects five views of the root into an array: index 0 is cast to the
        // LinearLayout and indices 1 to 4 to text views.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExitOrBlockUserBinding(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        super(DataBindingComponent, root, 1
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[2]
            , (LinearLayout) bindings[0]
            );

        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.container.setTag(null);
        this.descriptionTextView = (CustomTextView) bindings[1];
        this.descriptionTextView.setTag(null);
        this.exitAndBlockTextView = (CustomTextView) bindings[3];
        this.exitAndBlockTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending view-model bit is replaced; 0x2
                // still falls inside the 0x3 mask that executeBindings checks.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is accepted; any other id leaves the binding unchanged and returns
        // false to show the id was not handled.
        if (53 == variableId) {
            setViewModel((ExitOrBlockUserVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ExitOrBlockUserVM viewModel) {
        // Registering at local field 0 sends change notifications from the view model back through
        // case 0 of onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Only property id 0 marks the view model dirty; other property ids are reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ExitOrBlockUserVM viewModel = this.viewModel;

        java.lang.String valueOfViewModelDescription = null;
        Function0<Unit> viewModelExitAndBlockUserClicked = null;
        Function0<Unit> viewModelCancelClicked = null;
        Function0<Unit> viewModelExitClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // With a null view model all four locals stay null, and those nulls are what the
                // views receive.
                if (viewModel != null) {
                    // read viewModel.exitAndBlockClicked
                    viewModelExitAndBlockUserClicked = viewModel.getExitAndBlockClicked();
                    // read viewModel.description
                    valueOfViewModelDescription = viewModel.getDescription();
                    // read viewModel.exitClicked
                    viewModelExitClicked = viewModel.getExitClicked();
                    // read viewModel.cancelClicked
                    viewModelCancelClicked = viewModel.getCancelClicked();
                }
        }
        // Either the view-model bit or the invalidate bit causes all four views to be rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.setOnClick(this.titleView, viewModelCancelClicked);
            BindingAdaptersKt.setOnClick(this.messageView, viewModelExitClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, valueOfViewModelDescription);
            BindingAdaptersKt.setOnClick(this.exitAndBlockTextView, viewModelExitAndBlockUserClicked);
        }
    }
}
