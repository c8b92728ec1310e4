/*
 * Binds a one-to-one chat screen to a OneToOneChatVM: a head-to-head banner with team names,
 * scores, winning icons and background, an accept/reject/block footer, a bottom call-to-action
 * bar, a loader, a reaction overlay, and included toolbar, chat-window and input-bar layouts.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind, while observables
 * registered during executeBindings report changes through onFieldChange, which sets one bit per
 * registration slot. executeBindings takes and clears the bits under the lock, reads only the
 * values whose bits are set, writes them to the views, and then runs the pending bindings of the
 * four included bindings. Bits 0 to 23 belong to the registration slots, bit 24 to the view model
 * and bit 25 to a full rebind, and every view update is guarded by a mask that contains bits 24
 * and 25.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.H2hBannerVm;
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM;
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

public class ChatWindowLayoutBindingImpl extends OneToOneChatBinding {

    /**
     * Describes which layouts are included into which binding slots; mapBindings uses it to fill
     * the included bindings into the slot array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the binding slots 25 to 27, so views that carry an id but no expression
     * still get a slot during mapping.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 28 is the total number of binding slots and must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The root view in slot 0 includes the chat-window layout, whose binding lands in slot 22
        // and later becomes inputView.
        sIncludes.setIncludes(
                0, new String[] {"layout_chat_window"}, new int[] {22}, new int[] {R.layout.layout_chat_window});
        // The container in slot 1 includes the toolbar header, whose binding lands in slot 21 and
        // is kept in toolbarHeaderBinding.
        sIncludes.setIncludes(
                1, new String[] {"layout_chat_toolbar_header"}, new int[] {21}, new int[] {R.layout.layout_chat_toolbar_header});
        // The overlay container in slot 10 includes both input-bar layouts side by side, in slots
        // 23 and 24; executeBindings decides through visibility which one is seen.
        sIncludes.setIncludes(
                10, new String[] {"layout_chat_input_bar", "layout_chat_no_input_bar"}, new int[] {23, 24},
                new int[] {R.layout.layout_chat_input_bar, R.layout.layout_chat_no_input_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362089, 25);
        sViewsWithIds.put(2131362796, 26);
        sViewsWithIds.put(2131362686, 27);
    }

    /**
     * Included toolbar binding; it receives the toolbar view model on bit 24 or 25 and has its
     * pending bindings run at the end of each executeBindings.
     */
    private final ChatToolbarBinding toolbarHeaderBinding;
    /**
     * Included bar shown instead of the input bar while the chat is disabled; it shares the
     * input-bar view model with emojiPicker.
     */
    private final ChatNoInputBarBinding chatNoInputBarBinding;
    /**
     * Footer button whose click goes to the acceptance model's reject callback.
     */
    private final D11TextView rejectButton;
    private final D11TextView blockButton;
    private final D11TextView acceptButton;
    /**
     * Background colour comes from the bottom call-to-action info, and visibility comes from the
     * separate shouldShowBottomCTA flag.
     */
    private final LinearLayout bottomCtaContainer;
    private final FrameLayout bottomStateLoader;
    /**
     * Shown or hidden by the banner's opponent-winning flag, while selfWinningIcon follows the
     * self-winning flag.
     */
    private final ImageView opponentWinningIcon;
    private final ImageView selfWinningIcon;

    /**
     * Inflation entry point: mapBindings walks the root view tree once and returns the views and
     * included bindings, indexed by slot, for the private constructor.
     */
    public ChatWindowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each mapped slot to its field; the slot numbers used here must match those in
     * sIncludes and in the tags the layout gave its views.
     */
    private ChatWindowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observable registration slots, matching cases 0 to 23 in
        // onFieldChange and the updateRegistration indices in executeBindings.
        super(bindingComponent, root, 24
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[10]
            , (ChatWindowBinding) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (internal.ChatWindowInputBarBaseBinding) bindings[23]
            , (LinearLayout) bindings[11]
            , (ChatReactionOverlayView) bindings[20]
            , (D11TextView) bindings[7]
            , (D11TextView) bindings[4]
            , (D11TextView) bindings[8]
            , (D11TextView) bindings[5]
            , (D11TextView) bindings[12]
            , (D11TextView) bindings[18]
            , (D11TextView) bindings[17]
            );
        // Clearing each mapped view's tag drops the marker data binding used to find the view
        // during mapping, so the tag is free for other use.
        this.containerLayout.setTag(null);
        this.overlayContainer.setTag(null);
        // Registering an included binding as contained ties it to this binding, so lifecycle and
        // rebind handling reach it through the parent.
        setContainedBinding(this.inputView);
        this.constraintContainer.setTag(null);
        this.rootConstraint.setTag(null);
        setContainedBinding(this.emojiPicker);
        this.footerLayout.setTag(null);
        this.reactionOverlay.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 21 is the toolbar header included into slot 1, as set up in sIncludes.
        this.toolbarHeaderBinding = (ChatToolbarBinding) bindings[21];
        setContainedBinding(this.toolbarHeaderBinding);
        // Slot 24 is the second layout included into slot 10, placed next to the one in slot 23.
        this.chatNoInputBarBinding = (ChatNoInputBarBinding) bindings[24];
        setContainedBinding(this.chatNoInputBarBinding);
        this.rejectButton = (D11TextView) bindings[13];
        this.rejectButton.setTag(null);
        this.blockButton = (D11TextView) bindings[14];
        this.blockButton.setTag(null);
        this.acceptButton = (D11TextView) bindings[15];
        this.acceptButton.setTag(null);
        this.bottomCtaContainer = (LinearLayout) bindings[16];
        this.bottomCtaContainer.setTag(null);
        this.bottomStateLoader = (FrameLayout) bindings[19];
        this.bottomStateLoader.setTag(null);
        this.opponentWinningIcon = (ImageView) bindings[6];
        this.opponentWinningIcon.setTag(null);
        this.selfWinningIcon = (ImageView) bindings[9];
        this.selfWinningIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.actionText.setTag(null);
        this.counterText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // The first full pass: this sets bit 25, which every view-update mask contains, so each
        // view gets its initial value on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because bit 25 alone passes every guard
                // in executeBindings; for example 0x2000000 & 0x3004010 is not 0, so the banner
                // visibility is refreshed.
                mDirtyFlags = 0x2000000L;
        }
        toolbarHeaderBinding.invalidateAll();
        inputView.invalidateAll();
        emojiPicker.invalidateAll();
        chatNoInputBarBinding.invalidateAll();
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and change callbacks use, so a
        // bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (inputView.hasPendingBindings()) {
            return true;
        }
        if (emojiPicker.hasPendingBindings()) {
            return true;
        }
        if (chatNoInputBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the binding id of the view model variable
        if (60 == variableId) {
            setViewModel((OneToOneChatVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, sets bit 24 and schedules a rebind; since every guard contains bit 24,
     * all values are re-read from the new model, and all observables are re-registered, on the
     * next pass.
     */
    public void setViewModel(@Nullable OneToOneChatVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Lets observers of this binding's own variable 60 know that the model was replaced.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarHeaderBinding.setLifecycleOwner(lifecycleOwner);
        this.inputView.setLifecycleOwner(lifecycleOwner);
        this.emojiPicker.setLifecycleOwner(lifecycleOwner);
        this.chatNoInputBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onField0Changed(object, fieldId);
            case 1 :
                return onField1Changed(object, fieldId);
            case 2 :
                return onField2Changed(object, fieldId);
            case 3 :
                return onField3Changed(object, fieldId);
            case 4 :
                return onField4Changed(object, fieldId);
            case 5 :
                return onField5Changed(object, fieldId);
            case 6 :
                return onField6Changed(object, fieldId);
            case 7 :
                return onField7Changed(object, fieldId);
            case 8 :
                return onField8Changed(object, fieldId);
            case 9 :
                return onField9Changed(object, fieldId);
            case 10 :
                return onField10Changed(object, fieldId);
            case 11 :
                return onField11Changed(object, fieldId);
            case 12 :
                return onField12Changed(object, fieldId);
            case 13 :
                return onField13Changed(object, fieldId);
            case 14 :
                return onField14Changed(object, fieldId);
            case 15 :
                return onField15Changed(object, fieldId);
            case 16 :
                return onField16Changed(object, fieldId);
            case 17 :
                return onField17Changed(object, fieldId);
            case 18 :
                return onField18Changed(object, fieldId);
            case 19 :
                return onField19Changed(object, fieldId);
            case 20 :
                return onField20Changed(object, fieldId);
            case 21 :
                return onField21Changed(object, fieldId);
            case 22 :
                return onField22Changed(object, fieldId);
            case 23 :
                return onField23Changed(object, fieldId);
        }
        // Slots outside 0 to 23 are never registered by this binding, so they report no change.
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onField0Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: slot n sets bit 1 << n; for slot 13 that is 1 << 13
     * = 0x2000, the bit that guards the self score text.
     */
    private boolean onField1Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onField6Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onField7Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onField8Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onField9Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onField10Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onField11Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onField12Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField13Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    // the banner model also reports single property changes, which mark only the fields bound to them
    private boolean onField14Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField15Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField16Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField17Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField18Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField19Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField20Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField21Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField22Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField23Changed(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a change arriving during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every read in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        OneToOneChatVM currentViewModel = viewModel;
        androidx.databinding.ObservableArrayList<shared.Reaction> viewModelReactions = null;
        ChatToolbarVM viewModelChatToolbarVM;
        IChatReactionOverlayListener viewModelReactionOverlayListener;
        BaseChatWindowVM viewModelBaseChatWindowVM;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelH2hBannerOnH2HClicked;
        Boolean viewModelH2hBannerShowH2hBannerGet;
        ReactionViewPositionData viewModelLongPressOptionGet;
        ChatWindowInputBarVM viewModelChatInputbarVM;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnBlocked;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnAccept;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnReject;
        String viewModelDescription;
        String viewModelBottomCTACtaText;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelBottomCTAOnCTAClicked;
        String viewModelBottomCTAMessageText;
        Boolean viewModelH2hBannerOpponentWinningGet;
        Boolean viewModelH2hBannerSelfWinningGet;
        String viewModelH2hBannerOpponentTeamNameGet;
        String viewModelH2hBannerOpponentScoreGetStringValueOf;
        String viewModelH2hBannerSelfTeamNameGet;
        String viewModelH2hBannerSelfScoreGetStringValueOf;
        boolean viewModelShouldShowChatInputbarGet;
        boolean viewModelShouldShowReactionGet;
        int viewModelH2hBannerBackgroundGetInt;
        int viewModelH2hBannerSelfScoreFontColorGetInt;
        int viewModelH2hBannerOpponentScoreFontColorGetInt;
        int viewModelBottomCTABackgroundColor;
        boolean viewModelShouldShowBottomAcceptanceGet;
        boolean viewModelShouldShowBottomCTAGet;
        boolean viewModelShouldShowBottomStateLoaderGet;
        boolean viewModelBottomCTAShouldShowCTA;
        int viewModelBottomCTAMessageTextColor;
        int viewModelBottomCTACtaColorInt;

        // Entered when any tracked slot bit, the view-model bit or the full-rebind bit is set;
        // 0x3ffeffd covers bits 0 to 25 apart from bits 1 and 12.
        if ((dirtyFlags & 0x3ffeffdL) != 0) {
            // Bottom call-to-action info: re-read on bit 2, its observable field, or on bits 24
            // and 25.
            if ((dirtyFlags & 0x3000004L) != 0) {
                androidx.databinding.ObservableField<OneToOneChatBottomInfo> viewModelBottomCTA = null;
                if (currentViewModel != null) {
                    // read viewModel.bottomCTA
                    viewModelBottomCTA = currentViewModel.getBottomCTA();
                }
                // Registering slot 2 makes a later change of this field call onField2Changed;
                // passing null, as when there is no model, drops the earlier registration.
                updateRegistration(2, viewModelBottomCTA);

                OneToOneChatBottomInfo viewModelBottomCTAGet = null;
                if (viewModelBottomCTA != null) {
                    // read viewModel.bottomCTA.get()
                    viewModelBottomCTAGet = viewModelBottomCTA.get();
                }

                Integer viewModelBottomCTACtaColor;
                // With no info object every text and callback is null, the colours are 0 and the
                // action is hidden, so the bar's contents are cleared.
                if (viewModelBottomCTAGet != null) {
                    viewModelBottomCTAMessageText = viewModelBottomCTAGet.getMessageText();
                    viewModelBottomCTACtaText = viewModelBottomCTAGet.getCtaText();
                    viewModelBottomCTAMessageTextColor = viewModelBottomCTAGet.getMessageTextColor();
                    viewModelBottomCTABackgroundColor = viewModelBottomCTAGet.getBackgroundColor();
                    viewModelBottomCTAOnCTAClicked = viewModelBottomCTAGet.getOnCTAClicked();
                    viewModelBottomCTACtaColor = viewModelBottomCTAGet.getCtaColor();
                    viewModelBottomCTAShouldShowCTA = viewModelBottomCTAGet.getShouldShowCTA();
                } else {
                    viewModelBottomCTAMessageText = null;
                    viewModelBottomCTACtaText = null;
                    viewModelBottomCTAOnCTAClicked = null;
                    viewModelBottomCTACtaColor = null;
                    viewModelBottomCTAShouldShowCTA = false;
                    viewModelBottomCTAMessageTextColor = 0;
                    viewModelBottomCTABackgroundColor = 0;
                }
                // safeUnbox turns a null Integer into 0, so a missing action colour is applied as
                // 0 and not as a NullPointerException.
                viewModelBottomCTACtaColorInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomCTACtaColor);
            } else {
                viewModelBottomCTAMessageText = null;
                viewModelBottomCTACtaText = null;
                viewModelBottomCTAOnCTAClicked = null;
                viewModelBottomCTAShouldShowCTA = false;
                viewModelBottomCTAMessageTextColor = 0;
                viewModelBottomCTABackgroundColor = 0;
                viewModelBottomCTACtaColorInt = 0;
            }

            // Starts as null so that, when bit 10 and bits 24 and 25 are all clear, the four
            // footer values below fall to null; they are only applied under the same mask.
            OneToOneChatAcceptanceVM viewModelOneToOneChatAcceptanceVMGet = null;
            // Acceptance model: re-read on bit 10, its observable field in slot 10, or on bits 24
            // and 25.
            if ((dirtyFlags & 0x3000400L) != 0) {
                androidx.databinding.ObservableField<OneToOneChatAcceptanceVM> viewModelOneToOneChatAcceptanceVM = null;
                if (currentViewModel != null) {
                    // read viewModel.oneToOneChatAcceptanceVM
                    viewModelOneToOneChatAcceptanceVM = currentViewModel.getOneToOneChatAcceptanceVM();
                }
                updateRegistration(10, viewModelOneToOneChatAcceptanceVM);

                if (viewModelOneToOneChatAcceptanceVM != null) {
                    // read viewModel.oneToOneChatAcceptanceVM.get()
                    viewModelOneToOneChatAcceptanceVMGet = viewModelOneToOneChatAcceptanceVM.get();
                }
            }
            if (viewModelOneToOneChatAcceptanceVMGet != null) {
                viewModelOnAccept = viewModelOneToOneChatAcceptanceVMGet.getOnAccept();
                viewModelOnReject = viewModelOneToOneChatAcceptanceVMGet.getOnReject();
                viewModelDescription = viewModelOneToOneChatAcceptanceVMGet.getDescription();
                viewModelOnBlocked = viewModelOneToOneChatAcceptanceVMGet.getOnBlocked();
            } else {
                viewModelOnBlocked = null;
                viewModelOnAccept = null;
                viewModelOnReject = null;
                viewModelDescription = null;
            }

            // The toolbar model is not registered as an observable, so only a new view model or a
            // full rebind makes it pass to the included toolbar again.
            if ((dirtyFlags & 0x3000000L) != 0 && currentViewModel != null) {
                // read viewModel.chatToolbarVM
                viewModelChatToolbarVM = currentViewModel.getChatToolbarVM();
            } else {
                viewModelChatToolbarVM = null;
            }

            // Banner block: runs when the banner bit 0x4000, any of its field bits (slots 0, 3, 4,
            // 5, 7, 8, 9, 13, 18 and 21) or bits 24 and 25 are set.
            if ((dirtyFlags & 0x32463b9L) != 0) {
                H2hBannerVm viewModelH2hBanner = null;
                if (currentViewModel != null) {
                    // read viewModel.h2hBannerVm
                    viewModelH2hBanner = currentViewModel.getH2hBannerVm();
                }
                // Registering the banner in slot 14 lets onField14Changed hear both whole-object
                // and single-property changes from it.
                updateRegistration(14, viewModelH2hBanner);

                // Each field below is guarded by its own slot bit plus 0x4000 and bits 24 and 25,
                // so a change to one score re-reads only that score unless the banner itself
                // changed.
                if ((dirtyFlags & 0x3004001L) != 0) {
                    androidx.databinding.ObservableField<Integer> viewModelH2hBannerOpponentScore = null;
                    if (viewModelH2hBanner != null) {
                        viewModelH2hBannerOpponentScore = viewModelH2hBanner.getOpponentScore();
                    }
                    updateRegistration(0, viewModelH2hBannerOpponentScore);

                    Integer viewModelH2hBannerOpponentScoreGet = viewModelH2hBannerOpponentScore != null
                            ? viewModelH2hBannerOpponentScore.get() : null;
                    // Concatenating with an empty string builds the text: a score of 42 gives
                    // "42", and a null field or a null value gives "null".
                    viewModelH2hBannerOpponentScoreGetStringValueOf = ("") + (viewModelH2hBannerOpponentScoreGet);
                } else {
                    viewModelH2hBannerOpponentScoreGetStringValueOf = null;
                }
                if ((dirtyFlags & 0x3004008L) != 0) {
                    androidx.databinding.ObservableField<String> viewModelH2hBannerSelfTeamName = null;
                    if (viewModelH2hBanner != null) {
                        viewModelH2hBannerSelfTeamName = viewModelH2hBanner.getSelfTeamName();
                    }
                    updateRegistration(3, viewModelH2hBannerSelfTeamName);

                    if (viewModelH2hBannerSelfTeamName != null) {
                        viewModelH2hBannerSelfTeamNameGet = viewModelH2hBannerSelfTeamName.get();
                    } else {
                        viewModelH2hBannerSelfTeamNameGet = null;
                    }
                } else {
                    viewModelH2hBannerSelfTeamNameGet = null;
                }
                if ((dirtyFlags & 0x3004010L) != 0) {
                    // The show-banner flag stays a nullable Boolean here; the view updates later
                    // unbox it or pass it on as is.
                    androidx.databinding.ObservableField<Boolean> viewModelH2hBannerShowH2hBanner = null;
                    if (viewModelH2hBanner != null) {
                        viewModelH2hBannerShowH2hBanner = viewModelH2hBanner.getShouldShowH2HBanner();
                    }
                    updateRegistration(4, viewModelH2hBannerShowH2hBanner);

                    if (viewModelH2hBannerShowH2hBanner != null) {
                        viewModelH2hBannerShowH2hBannerGet = viewModelH2hBannerShowH2hBanner.get();
                    } else {
                        viewModelH2hBannerShowH2hBannerGet = null;
                    }
                } else {
                    viewModelH2hBannerShowH2hBannerGet = null;
                }
                if ((dirtyFlags & 0x3004020L) != 0) {
                    androidx.databinding.ObservableField<Boolean> viewModelH2hBannerSelfWinning = null;
                    if (viewModelH2hBanner != null) {
                        viewModelH2hBannerSelfWinning = viewModelH2hBanner.isSelfWinning();
                    }
                    updateRegistration(5, viewModelH2hBannerSelfWinning);

                    if (viewModelH2hBannerSelfWinning != null) {
                        viewModelH2hBannerSelfWinningGet = viewModelH2hBannerSelfWinning.get();
                    } else {
                        viewModelH2hBannerSelfWinningGet = null;
                    }
                } else {
                    viewModelH2hBannerSelfWinningGet = null;
                }
                if ((dirtyFlags & 0x3004080L) != 0) {
                    androidx.databinding.ObservableField<Integer> viewModelH2hBannerBackground = null;
                    if (viewModelH2hBanner != null) {
                        viewModelH2hBannerBackground = viewModelH2hBanner.getBackground();
                    }
                    updateRegistration(7, viewModelH2hBannerBackground);

                    // A null field or a null value unboxes to 0, which is passed on as the
                    // background resource id.
                    viewModelH2hBannerBackgroundGetInt = androidx.databinding.ViewDataBinding.safeUnbox(
                            viewModelH2hBannerBackground != null ? viewModelH2hBannerBackground.get() : null);
                } else {
                    viewModelH2hBannerBackgroundGetInt = 0;
                }
                if ((dirtyFlags & 0x3004100L) != 0) {
                    androidx.databinding.ObservableField<Integer> viewModelH2hBannerOpponentScoreFontColor = null;
                    if (viewModelH2hBanner != null) {
                        viewModelH2hBannerOpponentScoreFontColor = viewModelH2hBanner.getOpponentScoreFontColor();
                    }
                    updateRegistration(8, viewModelH2hBannerOpponentScoreFontColor);

                    viewModelH2hBannerOpponentScoreFontColorGetInt = androidx.databinding.ViewDataBinding.safeUnbox(
                            viewModelH2hBannerOpponentScoreFontColor != null ? viewModelH2hBannerOpponentScoreFontColor.get() : null);
                } else {
                    viewModelH2hBannerOpponentScoreFontColorGetInt = 0;
                }
                if ((dirtyFlags & 0x3004200L) != 0) {
                    androidx.databinding.ObservableField<Boolean> viewModelH2hBannerOpponentWinning = null;
                    if (viewModelH2hBanner != null) {
                        viewModelH2hBannerOpponentWinning = viewModelH2hBanner.isOpponentWinning();
                    }
                    updateRegistration(9, viewModelH2hBannerOpponentWinning);

                    if (viewModelH2hBannerOpponentWinning != null) {
                        viewModelH2hBannerOpponentWinningGet = viewModelH2hBannerOpponentWinning.get();
                    } else {
                        viewModelH2hBannerOpponentWinningGet = null;
                    }
                } else {
                    viewModelH2hBannerOpponentWinningGet = null;
                }
                if ((dirtyFlags & 0x3006000L) != 0) {
                    androidx.databinding.ObservableField<Integer> viewModelH2hBannerSelfScore = null;
                    if (viewModelH2hBanner != null) {
                        viewModelH2hBannerSelfScore = viewModelH2hBanner.getSelfScore();
                    }
                    updateRegistration(13, viewModelH2hBannerSelfScore);

                    Integer viewModelH2hBannerSelfScoreGet = viewModelH2hBannerSelfScore != null
                            ? viewModelH2hBannerSelfScore.get() : null;
                    // Same conversion as the opponent score: 7 gives "7", and a missing value
                    // gives "null".
                    viewModelH2hBannerSelfScoreGetStringValueOf = ("") + (viewModelH2hBannerSelfScoreGet);
                } else {
                    viewModelH2hBannerSelfScoreGetStringValueOf = null;
                }
                // The click callback is a plain property, not an observable, so only a banner,
                // view-model or full-rebind bit refreshes it.
                if ((dirtyFlags & 0x3004000L) != 0 && viewModelH2hBanner != null) {
                    viewModelH2hBannerOnH2HClicked = viewModelH2hBanner.getOnH2HClicked();
                } else {
                    viewModelH2hBannerOnH2HClicked = null;
                }
                // This guard uses bit 0x40000 of slot 18, which is also the bit that property 69
                // of the banner sets in onField14Changed.
                if ((dirtyFlags & 0x3044000L) != 0) {
                    androidx.databinding.ObservableField<Integer> viewModelH2hBannerSelfScoreFontColor = null;
                    if (viewModelH2hBanner != null) {
                        viewModelH2hBannerSelfScoreFontColor = viewModelH2hBanner.getSelfScoreFontColor();
                    }
                    updateRegistration(18, viewModelH2hBannerSelfScoreFontColor);

                    viewModelH2hBannerSelfScoreFontColorGetInt = androidx.databinding.ViewDataBinding.safeUnbox(
                            viewModelH2hBannerSelfScoreFontColor != null ? viewModelH2hBannerSelfScoreFontColor.get() : null);
                } else {
                    viewModelH2hBannerSelfScoreFontColorGetInt = 0;
                }
                if ((dirtyFlags & 0x3204000L) != 0) {
                    androidx.databinding.ObservableField<String> viewModelH2hBannerOpponentTeamName = null;
                    if (viewModelH2hBanner != null) {
                        viewModelH2hBannerOpponentTeamName = viewModelH2hBanner.getOpponentTeamName();
                    }
                    updateRegistration(21, viewModelH2hBannerOpponentTeamName);

                    if (viewModelH2hBannerOpponentTeamName != null) {
                        viewModelH2hBannerOpponentTeamNameGet = viewModelH2hBannerOpponentTeamName.get();
                    } else {
                        viewModelH2hBannerOpponentTeamNameGet = null;
                    }
                } else {
                    viewModelH2hBannerOpponentTeamNameGet = null;
                }
            } else {
                // When no banner bit is set, these defaults are never applied, because each banner
                // view update checks a mask inside 0x32463b9.
                viewModelH2hBannerOnH2HClicked = null;
                viewModelH2hBannerOpponentTeamNameGet = null;
                viewModelH2hBannerOpponentScoreGetStringValueOf = null;
                viewModelH2hBannerSelfTeamNameGet = null;
                viewModelH2hBannerShowH2hBannerGet = null;
                viewModelH2hBannerOpponentWinningGet = null;
                viewModelH2hBannerSelfWinningGet = null;
                viewModelH2hBannerSelfScoreGetStringValueOf = null;
                viewModelH2hBannerSelfScoreFontColorGetInt = 0;
                viewModelH2hBannerBackgroundGetInt = 0;
                viewModelH2hBannerOpponentScoreFontColorGetInt = 0;
            }

            // Footer visibility flag in slot 15; a missing observable counts as false, which hides
            // the footer.
            if ((dirtyFlags & 0x3008000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShouldShowBottomAcceptance = null;
                if (currentViewModel != null) {
                    // read viewModel.shouldShowBottomAcceptance
                    viewModelShouldShowBottomAcceptance = currentViewModel.getShouldShowBottomAcceptance();
                }
                updateRegistration(15, viewModelShouldShowBottomAcceptance);

                viewModelShouldShowBottomAcceptanceGet = viewModelShouldShowBottomAcceptance != null
                        ? viewModelShouldShowBottomAcceptance.get() : false;
            } else {
                viewModelShouldShowBottomAcceptanceGet = false;
            }

            // Input-bar flag in slot 16; besides being read, it decides which extra bits are added
            // for the disabled-state read below.
            if ((dirtyFlags & 0x3010000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShouldShowChatInputbar = null;
                if (currentViewModel != null) {
                    // read viewModel.shouldShowChatInputbar
                    viewModelShouldShowChatInputbar = currentViewModel.getShouldShowChatInputbar();
                }
                updateRegistration(16, viewModelShouldShowChatInputbar);

                viewModelShouldShowChatInputbarGet = viewModelShouldShowChatInputbar != null
                        ? viewModelShouldShowChatInputbar.get() : false;

                // only a shown input bar needs the disabled state of the chat
                if (viewModelShouldShowChatInputbarGet) {
                    // Bits 29 and 31 are set only when the input bar is shown, which is the only
                    // case where the disabled flag is read and used.
                    dirtyFlags = dirtyFlags | 0x20000000L | 0x80000000L;
                } else {
                    // When the bar is hidden, bits 28 and 30 are set instead, so the block guarded
                    // by 0xa0000000 skips the disabled-flag read.
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L;
                }
            } else {
                viewModelShouldShowChatInputbarGet = false;
            }

            if ((dirtyFlags & 0x3020000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShouldShowBottomStateLoader = null;
                if (currentViewModel != null) {
                    // read viewModel.shouldShowBottomStateLoader
                    viewModelShouldShowBottomStateLoader = currentViewModel.getShouldShowBottomStateLoader();
                }
                updateRegistration(17, viewModelShouldShowBottomStateLoader);

                viewModelShouldShowBottomStateLoaderGet = viewModelShouldShowBottomStateLoader != null
                        ? viewModelShouldShowBottomStateLoader.get() : false;
            } else {
                viewModelShouldShowBottomStateLoaderGet = false;
            }

            if ((dirtyFlags & 0x3080000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShouldShowBottomCTA = null;
                if (currentViewModel != null) {
                    // read viewModel.shouldShowBottomCTA
                    viewModelShouldShowBottomCTA = currentViewModel.getShouldShowBottomCTA();
                }
                updateRegistration(19, viewModelShouldShowBottomCTA);

                viewModelShouldShowBottomCTAGet = viewModelShouldShowBottomCTA != null
                        ? viewModelShouldShowBottomCTA.get() : false;
            } else {
                viewModelShouldShowBottomCTAGet = false;
            }

            // The input-bar model is registered in slot 20, so a change reported by it sets bit
            // 0x100000 and reassigns the model to both included bars.
            if ((dirtyFlags & 0x3100000L) != 0) {
                if (currentViewModel != null) {
                    // read viewModel.chatInputbarVM
                    viewModelChatInputbarVM = currentViewModel.getChatInputbarVM();
                } else {
                    viewModelChatInputbarVM = null;
                }
                updateRegistration(20, viewModelChatInputbarVM);
            } else {
                viewModelChatInputbarVM = null;
            }

            // Base chat-window model group: runs on its own slot 23 or on any of its fields,
            // reaction flag (6), reactions (11) and long-press data (22), or on bits 24 and 25.
            if ((dirtyFlags & 0x3c00840L) != 0) {
                if (currentViewModel != null) {
                    // read viewModel.baseChatWindowVM
                    viewModelBaseChatWindowVM = currentViewModel.getBaseChatWindowVM();
                } else {
                    viewModelBaseChatWindowVM = null;
                }
                // Re-registering slot 23 on each pass keeps the listener pointed at the current
                // base model when the view model or the base model is replaced.
                updateRegistration(23, viewModelBaseChatWindowVM);

                // The overlay listener is a plain property, so it is refreshed only when the base
                // model, the view model or a full rebind is dirty.
                if ((dirtyFlags & 0x3800000L) != 0 && viewModelBaseChatWindowVM != null) {
                    // read viewModel.baseChatWindowVM.reactionOverlayListener
                    viewModelReactionOverlayListener = viewModelBaseChatWindowVM.getReactionOverlayListener();
                } else {
                    viewModelReactionOverlayListener = null;
                }
                // The reaction flag and the long-press data are read together because
                // showReactionView later takes both; a change to either re-reads the two.
                if ((dirtyFlags & 0x3c00040L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShouldShowReaction = null;
                    androidx.databinding.ObservableField<ReactionViewPositionData> viewModelLongPressOption = null;
                    if (viewModelBaseChatWindowVM != null) {
                        viewModelShouldShowReaction = viewModelBaseChatWindowVM.getShouldShowReaction();
                        viewModelLongPressOption = viewModelBaseChatWindowVM.getLongPressOption();
                    }
                    // A null base model gives null for both observables, which removes the earlier
                    // listeners from slots 6 and 22.
                    updateRegistration(6, viewModelShouldShowReaction);
                    updateRegistration(22, viewModelLongPressOption);

                    viewModelShouldShowReactionGet = viewModelShouldShowReaction != null
                            ? viewModelShouldShowReaction.get() : false;
                    viewModelLongPressOptionGet = viewModelLongPressOption != null
                            ? viewModelLongPressOption.get() : null;
                } else {
                    viewModelLongPressOptionGet = null;
                    viewModelShouldShowReactionGet = false;
                }
                // The reactions list is registered in slot 11, so a change to the list sets bit
                // 0x800 and passes the list to the overlay again.
                if ((dirtyFlags & 0x3800800L) != 0) {
                    if (viewModelBaseChatWindowVM != null) {
                        // read viewModel.baseChatWindowVM.reactions
                        viewModelReactions = viewModelBaseChatWindowVM.getReactions();
                    } else {
                        viewModelReactions = null;
                    }
                    updateRegistration(11, viewModelReactions);
                }
            } else {
                viewModelBaseChatWindowVM = null;
                viewModelLongPressOptionGet = null;
                viewModelReactionOverlayListener = null;
                viewModelShouldShowReactionGet = false;
            }
        } else {
            // Nothing is dirty here; every view-update mask below lies within 0x3ffeffd, so none
            // of these defaults reaches a view and only the included bindings run.
            viewModelChatToolbarVM = null;
            viewModelReactionOverlayListener = null;
            viewModelOnReject = null;
            viewModelBaseChatWindowVM = null;
            viewModelH2hBannerOnH2HClicked = null;
            viewModelH2hBannerShowH2hBannerGet = null;
            viewModelReactions = null;
            viewModelLongPressOptionGet = null;
            viewModelChatInputbarVM = null;
            viewModelOnBlocked = null;
            viewModelOnAccept = null;
            viewModelDescription = null;
            viewModelBottomCTACtaText = null;
            viewModelBottomCTAOnCTAClicked = null;
            viewModelBottomCTAMessageText = null;
            viewModelH2hBannerOpponentWinningGet = null;
            viewModelH2hBannerSelfWinningGet = null;
            viewModelH2hBannerOpponentTeamNameGet = null;
            viewModelH2hBannerOpponentScoreGetStringValueOf = null;
            viewModelH2hBannerSelfTeamNameGet = null;
            viewModelH2hBannerSelfScoreGetStringValueOf = null;
            viewModelShouldShowChatInputbarGet = false;
            viewModelShouldShowReactionGet = false;
            viewModelH2hBannerBackgroundGetInt = 0;
            viewModelH2hBannerSelfScoreFontColorGetInt = 0;
            viewModelH2hBannerOpponentScoreFontColorGetInt = 0;
            viewModelBottomCTABackgroundColor = 0;
            viewModelShouldShowBottomAcceptanceGet = false;
            viewModelShouldShowBottomCTAGet = false;
            viewModelShouldShowBottomStateLoaderGet = false;
            viewModelBottomCTAShouldShowCTA = false;
            viewModelBottomCTAMessageTextColor = 0;
            viewModelBottomCTACtaColorInt = 0;
        }

        boolean viewModelIsOneToOneChatDisabled;
        boolean showChatInputBar;
        // 0xa0000000 is bits 29 and 31, set only on the shown branch above, so the disabled flag
        // is read only when the input bar flag was just read as true.
        if ((dirtyFlags & 0xa0000000L) != 0) {
            if (currentViewModel != null) {
                // read viewModel.isOneToOneChatDisabled
                viewModelIsOneToOneChatDisabled = currentViewModel.isOneToOneChatDisabled();
            } else {
                viewModelIsOneToOneChatDisabled = false;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                // With the bar allowed, the live input bar shows only while the chat is not
                // disabled.
                showChatInputBar = !viewModelIsOneToOneChatDisabled;
            } else {
                showChatInputBar = false;
            }
        } else {
            viewModelIsOneToOneChatDisabled = false;
            showChatInputBar = false;
        }

        int chatNoInputBarVisibility;
        int chatInputBarVisibility;
        // Same mask as the input-bar read, so these visibilities are computed exactly when the
        // input-bar flag was refreshed.
        if ((dirtyFlags & 0x3010000L) != 0) {
            // without an input bar neither the input bar nor the disabled bar is shown
            if (!viewModelShouldShowChatInputbarGet) {
                showChatInputBar = false;
                viewModelIsOneToOneChatDisabled = false;
            }
            dirtyFlags |= showChatInputBar ? 0x200000000L : 0x100000000L;
            dirtyFlags |= viewModelIsOneToOneChatDisabled ? 0x8000000L : 0x4000000L;
            // Worked cases: flag true and not disabled gives input bar VISIBLE and no-input bar
            // GONE; flag true and disabled gives the reverse; flag false gives GONE for both.
            chatInputBarVisibility = showChatInputBar ? View.VISIBLE : View.GONE;
            chatNoInputBarVisibility = viewModelIsOneToOneChatDisabled ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied, because the visibility writes below use the same
            // 0x3010000 guard.
            chatNoInputBarVisibility = 0;
            chatInputBarVisibility = 0;
        }

        // The chat-window include gets the base model as its view model, and the overlay gets the
        // base model's listener, both when the base model slot, the view model or a full rebind is
        // dirty.
        if ((dirtyFlags & 0x3800000L) != 0) {
            this.inputView.setViewModel(viewModelBaseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlay, viewModelReactionOverlayListener);
        }
        // One flag drives two views: the banner container's visibility and the overlay's vertical
        // offset; a null flag unboxes to false for the offset.
        if ((dirtyFlags & 0x3004010L) != 0) {
            common.BindingAdaptersKt.bindVisibility(this.constraintContainer, viewModelH2hBannerShowH2hBannerGet);
            this.reactionOverlay.setAddVerticalOffset(safeUnbox(viewModelH2hBannerShowH2hBannerGet));
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            common.BindingAdaptersKt.setOnClick(this.constraintContainer, viewModelH2hBannerOnH2HClicked);
        }
        if ((dirtyFlags & 0x3004080L) != 0) {
            // The background value is used as a resource id; 0, as produced for a missing banner
            // or value, removes the background.
            this.rootConstraint.setBackgroundResource(viewModelH2hBannerBackgroundGetInt);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            // emojiPicker is the binding included from the input-bar layout, so its root carries
            // the live input bar's visibility.
            this.emojiPicker.getRoot().setVisibility(chatInputBarVisibility);
            this.chatNoInputBarBinding.getRoot().setVisibility(chatNoInputBarVisibility);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            // Both included bars get the same input-bar model, so each of them binds from one
            // shared source whichever is visible.
            this.emojiPicker.setViewModel(viewModelChatInputbarVM);
            this.chatNoInputBarBinding.setViewModel(viewModelChatInputbarVM);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            // The footer with the accept, reject and block buttons follows the bottom-acceptance
            // flag only.
            common.BindingAdaptersKt.bindVisibility(this.footerLayout, Boolean.valueOf(viewModelShouldShowBottomAcceptanceGet));
        }
        if ((dirtyFlags & 0x3800800L) != 0) {
            // Passes the current reaction list to the overlay; a null list is passed on as null
            // when there is no base model.
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, viewModelReactions);
        }
        if ((dirtyFlags & 0x3800040L) != 0) {
            common.BindingAdaptersKt.bindVisibility(this.reactionOverlay, Boolean.valueOf(viewModelShouldShowReactionGet));
        }
        // The overlay gets the long-press position and the show flag together; the show flag alone
        // also drives the overlay's visibility through the 0x3800040 guard above.
        if ((dirtyFlags & 0x3c00040L) != 0) {
            ChatReactionOverlayViewKt.showReactionView(this.reactionOverlay, viewModelLongPressOptionGet, viewModelShouldShowReactionGet);
        }
        if ((dirtyFlags & 0x3000000L) != 0) {
            this.toolbarHeaderBinding.setToolbarVm(viewModelChatToolbarVM);
        }
        // The three footer buttons and the description text are all refreshed together from the
        // one acceptance model read above.
        if ((dirtyFlags & 0x3000400L) != 0) {
            common.BindingAdaptersKt.setOnClick(this.rejectButton, viewModelOnReject);
            common.BindingAdaptersKt.setOnClick(this.blockButton, viewModelOnBlocked);
            common.BindingAdaptersKt.setOnClick(this.acceptButton, viewModelOnAccept);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDescription);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            // The background colour int is wrapped in a colour drawable; 0, used when there is no
            // info, gives a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomCtaContainer,
                    androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBottomCTABackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelBottomCTACtaText);
            this.actionText.setTextColor(viewModelBottomCTACtaColorInt);
            // The action text's own visibility comes from the info's shouldShowCTA, while the
            // whole bar's visibility comes from the separate flag below.
            common.BindingAdaptersKt.bindVisibility(this.actionText, Boolean.valueOf(viewModelBottomCTAShouldShowCTA));
            common.BindingAdaptersKt.setOnClick(this.actionText, viewModelBottomCTAOnCTAClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, viewModelBottomCTAMessageText);
            this.counterText.setTextColor(viewModelBottomCTAMessageTextColor);
        }
        // Hides or shows the whole call-to-action container independently of its contents, which
        // are refreshed under 0x3000004.
        if ((dirtyFlags & 0x3080000L) != 0) {
            common.BindingAdaptersKt.bindVisibility(this.bottomCtaContainer, Boolean.valueOf(viewModelShouldShowBottomCTAGet));
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            common.BindingAdaptersKt.bindVisibility(this.bottomStateLoader, Boolean.valueOf(viewModelShouldShowBottomStateLoaderGet));
        }
        if ((dirtyFlags & 0x3004200L) != 0) {
            common.BindingAdaptersKt.bindVisibility(this.opponentWinningIcon, viewModelH2hBannerOpponentWinningGet);
        }
        if ((dirtyFlags & 0x3004020L) != 0) {
            common.BindingAdaptersKt.bindVisibility(this.selfWinningIcon, viewModelH2hBannerSelfWinningGet);
        }
        if ((dirtyFlags & 0x3204000L) != 0) {
            // titleText shows the opponent team name, refreshed on slot 21's bit, the banner bit
            // or bits 24 and 25.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelH2hBannerOpponentTeamNameGet);
        }
        // subtitleText gets its colour on bit 0x100 and its text on bit 0x1, so a score change
        // does not reset the colour and the reverse.
        if ((dirtyFlags & 0x3004100L) != 0) {
            this.subtitleText.setTextColor(viewModelH2hBannerOpponentScoreFontColorGetInt);
        }
        if ((dirtyFlags & 0x3004001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelH2hBannerOpponentScoreGetStringValueOf);
        }
        if ((dirtyFlags & 0x3004008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelH2hBannerSelfTeamNameGet);
        }
        // statusText carries the self score string; its colour is applied under the separate
        // 0x3044000 guard below.
        if ((dirtyFlags & 0x3006000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelH2hBannerSelfScoreGetStringValueOf);
        }
        if ((dirtyFlags & 0x3044000L) != 0) {
            this.statusText.setTextColor(viewModelH2hBannerSelfScoreFontColorGetInt);
        }

        // The included bindings run last, after this pass has handed them their view models, so
        // they bind against the values set just above.
        executeBindingsOn(toolbarHeaderBinding);
        executeBindingsOn(inputView);
        executeBindingsOn(emojiPicker);
        executeBindingsOn(chatNoInputBarBinding);
    }
    /**
     * Bit layout: 0 to 23 are registration slots, 24 is the view model and 25 is a full rebind.
     * The all-ones start value lasts only until the constructor's invalidateAll replaces it with
     * bit 25 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
