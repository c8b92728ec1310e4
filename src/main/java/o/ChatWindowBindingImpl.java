/*
 * Binds the chat window layout to a BaseChatWindowVM. The view model and its observable fields set
 * bits in dirtyFlags, and executeBindings then reads only the values whose bits are set and pushes
 * them into the recycler view, scroll button, unread badge, typing indicator, error container and
 * two pagination includes. Observers are registered through updateRegistration under local ids
 * 0–6, and onFieldChange maps each id back to its bit. The included error layout gets a click
 * listener that calls onBindingClick, which forwards to the view model's retry handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.ui.PaginationVM;
import common.BindingAdaptersKt;
import common.BindingClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ChatWindowBindingImpl extends ChatWindowBinding implements BindingClickListener.Listener {
    
    /**
     * Ten binding slots; the static block records which of them are filled by included layouts
     * rather than plain views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray bindingSparseIntArray;
    /**
     * CardView from slot 1; its visibility follows the view model's showUnreadCount.
     */
    private final CardView mboundView01basecardview;
    /**
     * Included error-state binding from slot 7; it receives mCallback27 as its listener.
     */
    private final CustomTextViewBindingBase mboundView71;
    /**
     * Built once in the constructor with source id 1 and never replaced, so it only has to be
     * applied on a full rebind (bit 0x800).
     */
    private final View.OnClickListener mCallback27;
    
    /**
     * Bits 0x1–0x40 match local observable ids 0–6 (bit 1 << id), bits 0x80–0x400 are view-model
     * property changes, and 0x800 means rebind everything; the -1 start is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        // The root (slot 0) includes the pagination layout twice, into slots 8 and 9, and the view
        // at slot 4 includes the error-state layout into slot 7, so those slots hold binding
        // objects rather than views.
        includedLayouts.setIncludes(0, new String[]{"layout_pagination_binding_view", "layout_pagination_binding_view"},
                new int[]{8, 9}, new int[]{R.layout.layout_pagination_binding_view, R.layout.layout_pagination_binding_view});
        includedLayouts.setIncludes(4, new String[]{"layout_chat_window_error_state"}, new int[]{7}, new int[]{R.layout.layout_chat_window_error_state});
        bindingSparseIntArray = null;
    }
    
    public ChatWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 10-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, bindingSparseIntArray));
    }
    private ChatWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching local ids 0–6 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (PaginationProgressBinding) bindings[9], (FloatingActionButton) bindings[6]
            , (FrameLayout) bindings[4], (DreamRecyclerView) bindings[3]
            , (PaginationProgressBinding) bindings[8], (D11TextView) bindings[5]
            , (CustomTextView) bindings[2]
            );
        // Links each include to this binding, so a rebind the include requests is routed through
        // this binding.
        setContainedBinding(this.bottomPagination);
        this.scrollToBottomButton.setTag(null);
        this.errorContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView01basecardview = (CardView) bindings[1];
        this.mboundView01basecardview.setTag(null);
        this.mboundView71 = (CustomTextViewBindingBase) bindings[7];
        setContainedBinding(this.mboundView71);
        this.chatRecyclerView.setTag(null);
        setContainedBinding(this.topPagination);
        this.typingIndicator.setTag(null);
        this.unreadCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new BindingClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x800 is part of every mask executeBindings tests, so the
                // finer bits add nothing once it is set.
                dirtyFlags = 0x800L;
        }
        // Includes keep their own dirty state, so each is invalidated separately; their passes run
        // from executeBindingsOn at the end of executeBindings.
        mboundView71.invalidateAll();
        topPagination.invalidateAll();
        bottomPagination.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts, because that include's pass is driven from this
        // binding's executeBindings.
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (topPagination.hasPendingBindings()) {
            return true;
        }
        if (bottomPagination.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 8 is accepted. Any other id returns false so the caller knows it
            // was ignored, and a value of the wrong type fails the cast.
            if (8 == variableId) {
                setViewModel((BaseChatWindowVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    
    @Override
    public void setViewModel(BaseChatWindowVM ViewModel) {
        // Registers the model at local id 5 so that its property changes reach onChangeViewModel;
        // a new model replaces the old registration.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask below except the full-rebind-only one, so swapping the
            // view model re-reads all of its values.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to each include so that every binding in the layout shares one owner.
        mboundView71.setLifecycleOwner(lifecycleOwner);
        topPagination.setLifecycleOwner(lifecycleOwner);
        bottomPagination.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 bottom pagination, 1 scroll-button flag,
        // 4 error flag, 5 view model, 6 top pagination; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomPaginationVM(fieldId);
            case 1 :
                return onChangeCanShowScrollBottomButton(fieldId);
            case 2 :
                return onChangeUnreadCountString(fieldId);
            case 3 :
                return onChangeScrollToBottom(fieldId);
            case 4 :
                return onChangeShouldShowErrorState(fieldId);
            case 5 :
                return onChangeViewModel(fieldId);
            case 6 :
                return onChangeTopPaginationVM(fieldId);
        }
        return false;
    }
    private boolean onChangeBottomPaginationVM(int fieldId) {
        // Field id 0 means the whole observable changed; any other property id returns false, and
        // no bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanShowScrollBottomButton(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnreadCountString(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollToBottom(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShouldShowErrorState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // property ids: 76 showUnreadCount, 88 unreadCountString, 86 typingIndicatorText, 75 showTypingIndicator
    private boolean onChangeViewModel(int fieldId) {
        // A whole-object change sets 0x20, as setViewModel does, while each listed property sets
        // its own bit so that only its dependent views update; for example, property 88 sets
        // 0x100, so only the 0x920 block re-reads and updates unreadCountText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopPaginationVM(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Function0<Unit> scrollToBottomCallback = null;
        PaginationVM topPaginationVM = null;
        ObservableField<Boolean> shouldShowErrorState = null;
        boolean showUnreadCount = false;
        Boolean aBoolean = null;
        DreamRecyclerView.ScrollListener scrollListener = null;
        PaginationVM bottomPaginationVM = null;
        String unreadCountString = null;
        boolean showTypingIndicator = false;
        String typingIndicatorText = null;
        ObservableField<Boolean> canShowScrollBottomButton = null;
        BaseChatWindowVM viewModel = this.mViewModel;
        Boolean shouldShowErrorStateGet = null;

        // 0xff3 is the union of every mask tested inside it, so a pass with none of those bits
        // skips all view-model reads.
        if ((dirtyFlags & 0xff3L) != 0) {
            // 0x821 = full rebind, new view model, or the bottom pagination observable itself
            // changed.
            if ((dirtyFlags & 0x821L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bottomPaginationVM
                        bottomPaginationVM = viewModel.getBottomPaginationVM();
                    }
                // Runs even when the view model is null, so the id 0 registration always follows
                // the current object, null included.
                updateRegistration(0, bottomPaginationVM);
            }
            if ((dirtyFlags & 0x920L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.unreadCountString
                        unreadCountString = viewModel.getUnreadCountString();
                    }
            }
            if ((dirtyFlags & 0x822L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canShowScrollBottomButton
                    canShowScrollBottomButton = viewModel.getCanShowScrollBottomButton();
                }
                updateRegistration(1, canShowScrollBottomButton);


                // Stays null if either the view model or its field is null, and that null is what
                // bindVisibility then receives.
                if (canShowScrollBottomButton != null) {
                    // read viewModel.canShowScrollBottomButton.get()
                    aBoolean = canShowScrollBottomButton.get();
                }
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.typingIndicatorText
                        typingIndicatorText = viewModel.getTypingIndicatorText();
                    }
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showUnreadCount
                        showUnreadCount = viewModel.getShowUnreadCount();
                    }
            }
            // 0x820 has no property bit: the scroll callback and listener are re-read only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x820L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onScrollToBottomClicked and viewModel.scrollListener
                        scrollToBottomCallback = viewModel.getOnScrollToBottomClicked();
                        scrollListener = viewModel.getScrollListener();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showTypingIndicator
                        showTypingIndicator = viewModel.getShowTypingIndicator();
                    }
            }
            if ((dirtyFlags & 0x830L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shouldShowErrorState
                        shouldShowErrorState = viewModel.getShouldShowErrorState();
                    }
                // Registered at id 4, so toggling the error flag sets 0x10 and reruns only this
                // read and the errorContainer update.
                updateRegistration(4, shouldShowErrorState);


                if (shouldShowErrorState != null) {
                    // read viewModel.shouldShowErrorState.get()
                    shouldShowErrorStateGet = shouldShowErrorState.get();
                }
            }
            if ((dirtyFlags & 0x860L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topPaginationVM
                        topPaginationVM = viewModel.getTopPaginationVM();
                    }
                updateRegistration(6, topPaginationVM);
            }
        }
        // View updates reuse the read masks, so a view is touched only when one of its inputs was
        // marked.
        if ((dirtyFlags & 0x821L) != 0) {
            this.bottomPagination.setPaginationVM(bottomPaginationVM);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            BindingAdaptersKt.bindVisibility(this.scrollToBottomButton, aBoolean);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            BindingAdaptersKt.setOnClick(this.scrollToBottomButton, scrollToBottomCallback);
            DreamRecyclerView.setScrollListener(this.chatRecyclerView, scrollListener);
        }
        if ((dirtyFlags & 0x830L) != 0) {
            BindingAdaptersKt.bindVisibility(this.errorContainer, shouldShowErrorStateGet);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            BindingAdaptersKt.bindVisibility(this.mboundView01basecardview, showUnreadCount);
        }
        // Tapping the error action in the include then reaches onBindingClick.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView71.setListener(mCallback27);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            this.topPagination.setPaginationVM(topPaginationVM);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            TextViewBindingAdapter.setText(this.typingIndicator, typingIndicatorText);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            BindingAdaptersKt.bindVisibility(this.typingIndicator, showTypingIndicator);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            TextViewBindingAdapter.setText(this.unreadCountText, unreadCountString);
        }
        // Includes run their own passes last, after receiving any new PaginationVM or listener
        // above.
        executeBindingsOn(mboundView71);
        executeBindingsOn(topPagination);
        executeBindingsOn(bottomPagination);
    }
    // Listener Stub Implementations
    @Override
    public final void onBindingClick(int sourceId , View callbackArg_0) {
        // viewModel
        BaseChatWindowVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The source id is not checked because only one callback exists; with no view model bound,
        // a tap does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onRetryClicked();
        }
    }
}
