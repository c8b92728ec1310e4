/*
 * Data-binding class that keeps a promotion view in step with a ChatListBannerVM. Setting the view
 * model, or a change to its promotionVisibility field, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and re-applies only the
 * view properties those bits affect, re-registering the visibility field on each pass so later
 * changes to it arrive through onFieldChange.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;

public class ChatListBannerBindingImpl extends ChatListBannerBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bit 0x4 marks a full invalidation alongside the two bits mapped at the end; invalidateAll
     * overwrites the initial -1 during construction.
     */
    private long mDirtyFlags = -1L;

    public	 ChatListBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views: index 0 is the root FrameLayout and index 1 the
        // promotion view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatListBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.app.dream11.offer.MyPromotionView) bindings[1]
            );
        this.promotionView.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, drops any pending 0x1 or 0x2 bits, yet 0x4 alone passes
                // every test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 53 is the binding id of the view model variable
        if (53 == variableId) {
            setViewModel((com.app.dream11.chat.chatlist.ChatListBannerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.app.dream11.chat.chatlist.ChatListBannerVM viewModel) {
        // Local id 0 links this model to onFieldChange, so its own property notifications set bit
        // 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            case 1 :
                return onChangePromotionVisibility(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Only field id 0 marks the binding dirty; other field ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one synchronized step means a change arriving
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean PromotionVisibilityGet = null;
        long scrollDuration = 0;
        io.reactivex.Observable<android.util.Pair<java.lang.Boolean, o.PromotionArguments>> fetchPromotions = null;
        com.app.dream11.chat.chatlist.ChatListBannerVM viewModel = this.viewModel;
        com.app.dream11.offer.MyPromotionView.PromotionListener promotionListener = null;
        java.lang.String source = null;
        androidx.databinding.ObservableField<java.lang.Boolean> PromotionVisibility = null;
        FlowOperationListener listener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Only a new view model or a full invalidation re-reads these; a visibility-only
                // change leaves them unread and unapplied.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.scrollDuration
                    scrollDuration = viewModel.getScrollDuration();
                    // read viewModel.promotionListener
                    promotionListener = viewModel.getPromotionListener();
                    // read viewModel.listener
                    listener = viewModel.getListener();
                    // read viewModel.source
                    source = viewModel.getSource();
                    // read viewModel.fetchPromotions
                    fetchPromotions = viewModel.getFetchPromotions();
                }


                if (viewModel != null) {
                    // read viewModel.promotionVisibility
                    PromotionVisibility = viewModel.getPromotionVisibility();
                }
                // Registering under local id 1 ties the current visibility field to onFieldChange,
                // which maps its changes to bit 0x2.
                updateRegistration(1, PromotionVisibility);


                if (PromotionVisibility != null) {
                    // read viewModel.promotionVisibility.get()
                    PromotionVisibilityGet = PromotionVisibility.get();
                }
        }
        // Example: a visibility change alone leaves flags 0x2, which passes this 0x7 test but
        // fails the 0x5 and 0x4 tests below.
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is bound on every pass; with no model or field the adapter receives null.
            BindingAdaptersKt.bindVisibility(this.promotionView, PromotionVisibilityGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            PromotionViewBindingAdapters.setPromotionListener(this.promotionView, promotionListener);
            PromotionViewBindingAdapters.setFetchPromotions(this.promotionView, fetchPromotions);
            PromotionViewBindingAdapters.setSource(this.promotionView, source);
            PromotionViewBindingAdapters.setListener(this.promotionView, listener, scrollDuration);
        }
        // Only invalidateAll sets 0x4, so setActive runs just on the first pass or after a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            PromotionViewBindingAdapters.setActive(this.promotionView, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.promotionVisibility
    flag mapping end*/
}
