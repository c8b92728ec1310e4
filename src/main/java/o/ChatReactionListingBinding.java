/*
 * Data binding for a chat-reaction list screen. It watches the view model and three of its
 * observables (the pagination flag, the error flag and the loading flag) and drives the error
 * group, recycler view and progress bar from them. Changes set bits in mDirtyFlags under a lock: 1
 * is pagination, 2 error, 4 view model, 8 loading and 16 a full refresh. executeBindings takes and
 * clears those bits, then re-reads only the values whose bits are set and pushes them to the
 * views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

import common.BindingAdaptersKt;

public class ChatReactionListingBinding extends BaseChatReactionListingBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that need no binding to slots 4-6 of the array mapBindings fills;
     * slots 0-3 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final androidx.constraintlayout.widget.Group errorGroup;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(com.app.dream11Pro.R.id.iv_error, 4);
        sViewsWithIds.put(com.app.dream11Pro.R.id.tv_error_title, 5);
        sViewsWithIds.put(com.app.dream11Pro.R.id.tv_error_subtitle, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit. Every mask tested in executeBindings includes it, so
            // every view updates.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public ChatReactionListingBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 7 is the number of view slots mapBindings fills.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ChatReactionListingBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 is the count of observable fields this binding tracks (registration ids 0-3); slot 3
        // holds the progress bar and slot 1 the recycler view.
        super(dataBindingComponent, view, 4, (ProgressBar) objArr[3], (PaginationRecyclerView) objArr[1]);
        // Starts with every bit set; invalidateAll below narrows this to the full-refresh bit.
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        this.errorGroup = (androidx.constraintlayout.widget.Group) objArr[2];
        this.errorGroup.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 92, the same id setViewModel notifies, is accepted; any other id
        // returns false.
        if (92 != i) {
            return false;
        }
        setViewModel((ChatReactionListingVM) obj);
        return true;
    }

    public void setViewModel(ChatReactionListingVM chatReactionListingVM) {
        // Registration id 2 makes later changes to the view model arrive in onFieldChange as 2,
        // which sets bit 4.
        updateRegistration(2, chatReactionListingVM);
        this.mViewModel = chatReactionListingVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Maps the registration id of a changed observable to its dirty bit; unknown ids return false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onChangeLoading(i2);
                }
                return onChangeViewModel(i2);
            }
            return onChangeHasError(i2);
        }
        return onChangePaginationEnabled(i2);
    }

    private boolean onChangePaginationEnabled(int i) {
        // Only property id 0, meaning the whole observable changed, marks the bit; any other id
        // returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHasError(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLoading(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        androidx.databinding.ObservableField<Boolean> observableField;
        Boolean bool;
        boolean z;
        Boolean bool2;
        androidx.databinding.ObservableField<Boolean> observableField2;
        PaginationRecyclerView.PaginationListener paginationListener;
        // The flags are taken and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatReactionListingVM chatReactionListingVM = this.mViewModel;
        boolean z2 = false;
        Boolean bool3 = null;
        // 31 covers every bit. The masks below join the view-model and full-refresh bits (20) with
        // one field's own bit: 21 for pagination, 22 for error, 28 for loading.
        if ((31 & j) != 0) {
            if ((j & 21) != 0) {
                androidx.databinding.ObservableBoolean observableBoolean;
                if (chatReactionListingVM != null) {
                    observableBoolean = chatReactionListingVM.isPaginationEnabled();
                } else {
                    observableBoolean = null;
                }
                // Registers on the current view model's observable, replacing any earlier one, so
                // swapping the view model moves the listener; a null model registers null.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    z = observableBoolean.get();
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            if ((j & 22) != 0) {
                if (chatReactionListingVM != null) {
                    observableField = chatReactionListingVM.getHasError();
                } else {
                    observableField = null;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    bool = observableField.get();
                } else {
                    bool = null;
                }
                // safeUnbox turns null into false, so a missing error value leaves the recycler
                // view shown.
                z2 = !androidx.databinding.ViewDataBinding.safeUnbox(bool);
            } else {
                bool = null;
            }
            if ((j & 28) != 0) {
                if (chatReactionListingVM != null) {
                    observableField2 = chatReactionListingVM.isLoading();
                } else {
                    observableField2 = null;
                }
                updateRegistration(3, observableField2);
                if (observableField2 != null) {
                    bool3 = observableField2.get();
                }
                bool2 = bool3;
            } else {
                bool2 = null;
            }
            // The pagination listener is re-read only on a view-model change or full refresh,
            // since no observable backs it.
            if ((j & 20) != 0 && chatReactionListingVM != null) {
                paginationListener = chatReactionListingVM.getPaginationListener();
            } else {
                paginationListener = null;
            }
        } else {
            paginationListener = null;
            z = false;
            bool2 = null;
            bool = null;
        }
        // The error group and the recycler view are toggled together from the same error value.
        if ((j & 22) != 0) {
            BindingAdaptersKt.bindVisibility(this.errorGroup, bool);
            BindingAdaptersKt.bindVisibility(this.recyclerView, Boolean.valueOf(z2));
        }
        if ((j & 28) != 0) {
            BindingAdaptersKt.bindVisibility(this.progressBar, bool2);
        }
        if ((j & 21) != 0) {
            PaginationRecyclerView.setPagination(this.recyclerView, z);
        }
        if ((j & 20) != 0) {
            PaginationRecyclerView.setPaginationListener(this.recyclerView, paginationListener);
        }
    }
}
