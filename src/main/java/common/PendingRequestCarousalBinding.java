/*
 * Data binding for the pending-request carousal view: it watches the view model and two of its
 * ObservableField values, records which ones changed as bits in dirtyFlags, and executeBindings
 * turns those bits into calls to two binding adapters on the carousal component. Observers fire
 * onFieldChange, which sets a bit; setViewModel and invalidateAll set bits and request a rebind.
 * Bit 0x1 is the refresh field, 0x2 the view model, 0x4 the chat-list-filled field and 0x8 a full
 * rebind.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

public class PendingRequestCarousalBinding extends PendingRequestCarousalBindingBase
{
    /**
     * Both are null because this layout has no included layouts and no extra view ids to map.
     */
    private static final SparseIntArray sparseIntArray = null;
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Bit set of pending changes, read and written only while holding the instance lock.
     */
    private long dirtyFlags;
    
    public PendingRequestCarousalBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings collects the one bound view, and array[0] becomes the carousal component
        // field.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, PendingRequestCarousalBinding.includedLayouts, PendingRequestCarousalBinding.sparseIntArray));
    }
    
    private PendingRequestCarousalBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 3 is the number of observable registration slots, numbered 0 to 2 in onFieldChange.
        super(dataBindingComponent, view, 3, (PendingRequestCarousalComponent)array[0]);
        this.dirtyFlags = -1L;
        this.pendingRequestCarousal.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only the full-rebind bit 0x8, which every mask
            // in executeBindings includes.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x8 from construction, counts as pending.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean viewModel = true;
        // Only variable id 53 is handled; any other id returns false without changing state.
        if (53 != n) {
            viewModel = false;
        }
        else {
            this.setViewModel((PendingRequestCarousalVM)o);
        }
        return viewModel;
    }
    
    public void setViewModel(final PendingRequestCarousalVM viewModel) {
        // Slot 1 observes the view model, so its later changes come back through onFieldChange
        // case 1.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The switch maps each registration slot to its dirty bit; unknown slots report no change.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeChatListFilled(n2);
            }
            case 1: {
                return this.onChangeViewModel(n2);
            }
            case 0: {
                return this.onChangeRefreshPendingData(n2);
            }
        }
    }
    
    private boolean onChangeRefreshPendingData(final int n) {
        // Only field id 0 marks the binding dirty; any other field id is ignored and returns
        // false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModel(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeChatListFilled(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PendingRequestCarousalVM viewModel = this.viewModel;
        o.RequestGroupData pendingRequestCarousalData = null;
        ProgressCallback requestCountRefreshListener = null;
        Boolean value = null;
        Boolean value2 = null;
        // 0xF covers all four bits, so the view model is read only when something changed.
        if ((0xFL & dirtyFlags) != 0x0L) {
            // 0xB is 0x1 + 0x2 + 0x8: a refresh-field change (0x1) alone runs only this branch,
            // while a view model change (0x2) runs both branches.
            if ((dirtyFlags & 0xBL) != 0x0L) {
                ObservableField<Boolean> refreshPendingCarousalRequestData;
                if (viewModel != null) {
                    pendingRequestCarousalData = viewModel.getPendingRequestCarousalData();
                    requestCountRefreshListener = viewModel.getRequestCountRefreshListener();
                    refreshPendingCarousalRequestData = viewModel.getRefreshPendingCarousalRequestData();
                }
                else {
                    refreshPendingCarousalRequestData = null;
                }
                // Re-points slot 0 at the current field; with no view model this passes null, so
                // the old field is no longer observed.
                this.updateRegistration(0, refreshPendingCarousalRequestData);
                if (refreshPendingCarousalRequestData != null) {
                    value = refreshPendingCarousalRequestData.get();
                }
            }
            // 0xE is 0x2 + 0x4 + 0x8, so a chat-list-filled change reaches only this branch and
            // its adapter.
            if ((dirtyFlags & 0xEL) != 0x0L) {
                ObservableField<Boolean> chatListFilled;
                if (viewModel != null) {
                    chatListFilled = viewModel.getChatListFilled();
                }
                else {
                    chatListFilled = null;
                }
                // Slot 2 follows the chat-list-filled field the same way slot 0 follows the
                // refresh field.
                this.updateRegistration(2, chatListFilled);
                if (chatListFilled != null) {
                    value2 = chatListFilled.get();
                }
            }
        }
        if ((0xEL & dirtyFlags) != 0x0L) {
            // value2 stays null when there is no view model or no field, and is still passed to
            // the adapter.
            PendingRequestBindingAdapters.bindChatListFilled(this.pendingRequestCarousal, value2);
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            PendingRequestBindingAdapters.bindPendingRequestData(this.pendingRequestCarousal, pendingRequestCarousalData, value, requestCountRefreshListener);
        }
    }
}
