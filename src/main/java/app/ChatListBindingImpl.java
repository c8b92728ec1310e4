/*
 * Binds a chat-list screen layout to a ChatListVM. The view model's observable fields control
 * whether the list, error state, loading shimmer and create-group button are visible, and its
 * getters supply the refresh, pagination and click callbacks. Each observable is registered in a
 * numbered slot. When one changes, onFieldChange sets that slot's bit in dirtyFlags, and the
 * framework later calls executeBindings, which reads and clears the bits and updates only the
 * views whose mask matches. Invalidation, the lifecycle owner and binding passes are forwarded to
 * the two included layouts (shimmer and error state).
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.BindingAdaptersKt;
import common.BindingClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.CustomTextViewBindingBase;
import o.ShimmerBindingImpl;

public class ChatListBindingImpl extends ChatListBinding implements BindingClickListener.Listener {
    /**
     * There are seven bound slots. The static block registers the shimmer include under root index
     * 0 and the error-state include under index 2, stored at array positions 5 and 6 respectively.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray includedViews = null;
    // One bit per observed field; 0x80 forces a full rebind.
    private long dirtyFlags;
    private final FrameLayout errorContainer;
    private final View.OnClickListener retryClickListener;
    private final ShimmerBindingImpl shimmerLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_chat_list_shimmer"}, new int[]{5}, new int[]{R.layout.layout_chat_list_shimmer});
        includedLayouts.setIncludes(2, new String[]{"layout_chat_window_error_state"}, new int[]{6}, new int[]{R.layout.layout_chat_window_error_state});
    }

    public ChatListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includedLayouts, includedViews));
    }

    private ChatListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // mapBindings fills objArr by index: 0 is the root frame, 1 the swipe layout, 2 the error
        // container, 3 the list, 4 the FAB, and 5 and 6 the included bindings. The parent receives
        // the FAB, the error binding, the swipe layout and the list.
        super(dataBindingComponent, view, 7, (FloatingActionButton) objArr[4], (CustomTextViewBindingBase) objArr[6], (CustomSwipeToRefresh) objArr[1], (PaginationRecyclerView) objArr[3]);
        // -1 sets every bit, so the first executeBindings applies every group; invalidateAll below
        // narrows this to 128, which every mask also contains.
        this.dirtyFlags = -1;
        this.createGroupButton.setTag("CreateGroup");
        setContainedBinding(errorState);
        this.shimmerLayout = (ShimmerBindingImpl) objArr[5];
        setContainedBinding(this.shimmerLayout);
        ((FrameLayout) objArr[0]).setTag((Object) null);
        this.errorContainer = (FrameLayout) objArr[2];
        this.errorContainer.setTag((Object) null);
        this.swipeToRefresh.setTag((Object) null);
        this.chatListView.setTag((Object) null);
        setRootTag(view);
        // One listener instance is reused across rebinds; its id 1 reaches onBindingClick, which
        // does not look at the id.
        this.retryClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, because bit 128 alone is enough: every mask
            // tested in executeBindings includes it.
            this.dirtyFlags = 128;
        }
        // The included bindings are invalidated too, so their own views refresh on the next pass.
        this.shimmerLayout.invalidateAll();
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, since executeBindings runs them through
        // executeBindingsOn.
        if (this.shimmerLayout.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 5, the view model, is accepted; any other id returns false to report it
        // was not handled.
        if (5 != i) {
            return false;
        }
        setViewModel((ChatListVM) obj);
        return true;
    }

    public void setViewModel(ChatListVM chatListVM) {
        // Registers the new view model in slot 0, replacing the listener on any earlier one.
        updateRegistration(0, chatListVM);
        viewModel = chatListVM;
        synchronized (this) {
            // Bit 1 is part of every mask below, so a new view model re-reads every field and
            // re-registers slots 1 and 3 to 6.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagated so the included layouts observe lifecycle-aware data with the same owner.
        this.shimmerLayout.setLifecycleOwner(lifecycleOwner);
        errorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // i is the slot number passed to updateRegistration; each case turns it into one dirty
        // bit.
        switch (i) {
            case 0:
                return onViewModelChanged(fieldId);
            case 1:
                return onLoadingStateChanged(fieldId);
            case 2:
                return onBannerChanged(fieldId);
            case 3:
                return onErrorStateChanged(fieldId);
            case 4:
                return onPaginationEnabledChanged(fieldId);
            case 5:
                return onAddGroupButtonChanged(fieldId);
            case 6:
                return onSwipeChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(int i) {
        // Only fieldId 0, meaning the whole object changed, sets the bit; other ids return false
        // and schedule no rebind. The handlers below follow the same rule.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLoadingStateChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onBannerChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onErrorStateChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onPaginationEnabledChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onAddGroupButtonChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onSwipeChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        boolean paginationEnabled;
        Boolean loadingShown;
        PaginationRecyclerView.PaginationListener paginationListener;
        boolean errorHidden;
        Function0<Unit> chatListFabClicked;
        ObservableBoolean observableBoolean;
        Function0<Unit> pullToRefresh;
        boolean loadingHidden;
        Boolean errorShown;
        boolean showSwipeToRefresh;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatListVM chatListVM = viewModel;
        Boolean addGroupButtonShown = null;
        // 251 is every bit except 4 and is the union of the masks tested below; when none match,
        // all locals take their defaults.
        if ((251 & flags) != 0) {
            // 131 is 128 + 2 + 1: a full rebind, a change in the loading field, or a new view
            // model.
            if ((flags & 131) != 0) {
                ObservableField<Boolean> isLoadingStateToBeShown = chatListVM != null ? chatListVM.isLoadingStateToBeShown() : null;
                // Re-registering on each pass keeps slot 1 listening to whichever field the
                // current view model returns.
                updateRegistration(1, isLoadingStateToBeShown);
                if (isLoadingStateToBeShown != null) {
                    loadingShown = isLoadingStateToBeShown.get();
                } else {
                    loadingShown = null;
                }
                // safeUnbox maps null to false. For example, a missing loading field gives
                // loadingShown null and loadingHidden true, which makes the error container
                // visible.
                loadingHidden = !ViewDataBinding.safeUnbox(loadingShown);
            } else {
                loadingShown = null;
                loadingHidden = false;
            }
            if ((flags & 137) != 0) {
                ObservableField<Boolean> isErrorStateToBeShown = chatListVM != null ? chatListVM.isErrorStateToBeShown() : null;
                updateRegistration(3, isErrorStateToBeShown);
                if (isErrorStateToBeShown != null) {
                    errorShown = isErrorStateToBeShown.get();
                } else {
                    errorShown = null;
                }
                errorHidden = !ViewDataBinding.safeUnbox(errorShown);
            } else {
                errorShown = null;
                errorHidden = false;
            }
            if ((flags & 145) != 0) {
                ObservableBoolean isPaginationEnabled = chatListVM != null ? chatListVM.isPaginationEnabled() : null;
                updateRegistration(4, isPaginationEnabled);
                if (isPaginationEnabled != null) {
                    paginationEnabled = isPaginationEnabled.get();
                } else {
                    paginationEnabled = false;
                }
            } else {
                paginationEnabled = false;
            }
            // The callbacks come from plain getters, not observables, so they are refreshed only
            // with bit 1 or 128 (mask 129).
            if ((flags & 129) == 0 || chatListVM == null) {
                chatListFabClicked = null;
                pullToRefresh = null;
                paginationListener = null;
            } else {
                paginationListener = chatListVM.getPaginationListener();
                pullToRefresh = chatListVM.getPullToRefresh();
                chatListFabClicked = chatListVM.getChatListFABClicked();
            }
            // 161 covers the add-group field (bit 32); when that field is absent, the button's
            // visibility is bound to null.
            if ((flags & 161) != 0) {
                ObservableField<Boolean> isAddGroupButtonToBeShown = chatListVM != null ? chatListVM.isAddGroupButtonToBeShown() : null;
                updateRegistration(5, isAddGroupButtonToBeShown);
                if (isAddGroupButtonToBeShown != null) {
                    addGroupButtonShown = isAddGroupButtonToBeShown.get();
                }
            }
            // 193 covers the swipe field (bit 64); the observable itself is kept only in a local.
            if ((flags & 193) != 0) {
                observableBoolean = chatListVM != null ? chatListVM.getShowSwipeToRefresh() : null;
                updateRegistration(6, observableBoolean);
                if (observableBoolean != null) {
                    showSwipeToRefresh = observableBoolean.get();
                } else {
                    showSwipeToRefresh = false;
                }
            } else {
                observableBoolean = null;
                showSwipeToRefresh = false;
            }
        } else {
            chatListFabClicked = null;
            pullToRefresh = null;
            observableBoolean = null;
            loadingShown = null;
            errorShown = null;
            paginationListener = null;
            addGroupButtonShown = null;
            loadingHidden = false;
            errorHidden = false;
            paginationEnabled = false;
            showSwipeToRefresh = false;
        }
        // Writes are gated with the same masks as the reads, so views whose inputs did not change
        // are not touched.
        if ((flags & 161) != 0) {
            BindingAdaptersKt.bindVisibility(this.createGroupButton, addGroupButtonShown);
        }
        if ((flags & 129) != 0) {
            BindingAdaptersKt.setOnClick(this.createGroupButton, chatListFabClicked);
            BindingAdaptersKt.setOnRefresh(this.swipeToRefresh, pullToRefresh);
            PaginationRecyclerView.setPaginationListener(this.chatListView, paginationListener);
        }
        if ((flags & 137) != 0) {
            // errorHidden is the negation of errorShown, so when errorShown is true the list's
            // visibility is bound to false.
            BindingAdaptersKt.bindVisibility(errorState.getRoot(), errorShown);
            BindingAdaptersKt.bindVisibility(this.chatListView, Boolean.valueOf(errorHidden));
        }
        if ((flags & 128) != 0) {
            // The retry listener never changes, so it is set only on a full rebind.
            errorState.setListener(this.retryClickListener);
        }
        if ((flags & 131) != 0) {
            // The shimmer runs while loading is shown, and the error container is bound to the
            // opposite value.
            this.shimmerLayout.setShimmering(loadingShown);
            BindingAdaptersKt.bindVisibility(this.errorContainer, Boolean.valueOf(loadingHidden));
        }
        if ((193 & flags) != 0) {
            BindingAdaptersKt.setRefreshing(this.swipeToRefresh, showSwipeToRefresh);
        }
        if ((flags & 145) != 0) {
            PaginationRecyclerView.setPagination(this.chatListView, paginationEnabled);
        }
        // The includes are executed last, after the variables above have been set on them.
        executeBindingsOn(this.shimmerLayout);
        executeBindingsOn(errorState);
    }

    @Override
    public final void onBindingClick(int i, View view) {
        ChatListVM chatListVM = viewModel;
        // The view model may be null when a retry click arrives; in that case the click is
        // ignored.
        if (chatListVM != null) {
            chatListVM.onRetryClick();
        }
    }
}
