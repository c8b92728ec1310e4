/*
 * Binds a ChatEmptyStateVM to a layout with a create-group area, a start-DM area and a pager
 * animation view. setViewModel and observed property changes set dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings snapshots and clears the flags under the lock, attaches the click
 * listeners only for 0x2, and passes the pager animation VM on for either bit. Clicks return
 * through onBindingClick by source id and reach the view model's handler only when both are
 * non-null.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

/**
 * Data binding implementation for the chat empty state view.
 */
public class ChatEmptyStateBinding extends BaseChatEmptyStateBinding implements BindingClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions, mapped to their slots in the array built by
     * mapBindings; slots 0 to 3 are the bound views handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_state_create_group_text, 4);
        sViewsWithIds.put(R.id.empty_state_start_dm_text, 5);
        sViewsWithIds.put(R.id.empty_state_start_dm_icon, 6);
        sViewsWithIds.put(com.alralin.commons.R.id.guideline, 7);
    }
    private final View.OnClickListener mCreateGroupListener;
    private final View.OnClickListener mStartDmListener;

    public ChatEmptyStateBinding(
            DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, covering slots 0 through 7.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatEmptyStateBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the view model, is
        // registered, in setViewModel.
        super(
                bindingComponent,
                root,
                1,
                (ConstraintLayout) bindings[3],
                (Dream11PagerAnimationView) bindings[1],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[2]);
        this.flCreateDms.setTag(null);
        this.createDmsAnimation.setTag(null);
        this.createGroupFrag.setTag(null);
        this.startDm.setTag(null);
        setRootTag(root);
        // listeners
        mCreateGroupListener = new BindingClickListener(this, 2);
        mStartDmListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x2 also falls inside the 0x3 mask, so the next pass
            // both attaches listeners and refreshes the animation VM.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the id this binding gives the view model, the same one sent to
        // notifyPropertyChanged; any other id returns false.
        if (15 == variableId) {
            setViewModel((ChatEmptyStateVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatEmptyStateVM viewModel) {
        // Registers the new view model as observed field 0, so its property changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        // Only fieldId 0 dirties the binding; other property ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and resetting under one lock means flags set while binding runs survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatEmptyStateVM viewModel = this.viewModel;
        PagerAnimationVM viewModelPagerAnimationVM = null;
        // Example: setViewModel alone leaves flags at 0x1, so listeners are skipped and only the
        // animation VM is pushed; a null view model pushes null.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (viewModel != null) {
                viewModelPagerAnimationVM = viewModel.getPagerAnimationVM();
            }
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            this.flCreateDms.setOnClickListener(mCreateGroupListener);
            this.startDm.setOnClickListener(mStartDmListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.createDmsAnimation.setPagerAnimationVM(viewModelPagerAnimationVM);
        }
    }

    @Override
    public final void onBindingClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a click before setViewModel, or with no
        // handler, does nothing.
        final ChatEmptyStateVM viewModel = this.viewModel;
        switch(sourceId) {
            case 2: {
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ChatEmptyStateVM.IChatEmptyStateHandler handler = viewModel.getHandler();
                    boolean handlerJavaLangObjectNull = (handler) != (null);
                    if (handlerJavaLangObjectNull) {
                        handler.onCreateGroupClicked();
                    }
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    ChatEmptyStateVM.IChatEmptyStateHandler handler_1 = viewModel.getHandler();
                    boolean handlerJavaLangObjectNull_1 = (handler_1) != (null);
                    if (handlerJavaLangObjectNull_1) {
                        handler_1.onStartDMClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
