/*
 * Binds a chat admin message: a ChatMessageVM feeds a title, subtitle, icon, call-to-action text
 * and highlight background, plus two included layouts for reactions and a dynamic contest card.
 * Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads just the values whose
 * bits are set, re-registers the nested observables, pushes values into the views and finally runs
 * the included bindings. The local field ids 0 to 3 passed to updateRegistration must match the
 * cases in onFieldChange and the bit each case sets.
 */
package common;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import bindings.LayoutChatMessageReactionsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import o.ImageLoadingUtils;
import o.DynamicChatContestCardBinding;

public class ChatAdminMessageBindingImpl extends ChatAdminMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Eight binding slots: slot 0, the root, includes the reactions layout stored at index 7,
        // and slot 5 includes the contest card layout stored at index 6. The constructor casts the
        // array by these indexes.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{7}, new int[]{R.layout.layout_chat_message_reactions});
        INCLUDES.setIncludes(5, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{6}, new int[]{R.layout.layout_chat_dynamic_contest_card});
        SPARSE_VIEWS = null;
    }

    /**
     * Root layout; it receives the touch listener, the attach listener and the highlight
     * background animation.
     */
    private final LinearLayout messageContainer;
    // Dirty bits: 1 reactions, 2 admin template, 4 view model, 8 highlight, 16 full rebind.
    private long dirtyFlags = -1;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final DynamicChatContestCardBinding contestCardBinding;

    public ChatAdminMessageBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_VIEWS));
    }

    private ChatAdminMessageBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Indexes 1 to 4 are the icon, subtitle, title and CTA views; 4 is the number of
        // observable local fields, ids 0 to 3.
        super(bindingComponent, root, 4, (D11TextView) bindings[4], (ImageView) bindings[1], (D11TextView) bindings[3], (D11TextView) bindings[2]);
        this.messageContainer = (LinearLayout) bindings[0];
        // Clearing tags removes the markers mapBindings used to locate these views.
        this.messageContainer.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[7];
        this.setContainedBinding(this.reactionsBinding);
        final LinearLayout linearLayout = (LinearLayout) bindings[5];
        linearLayout.setTag(null);
        this.contestCardBinding = (DynamicChatContestCardBinding) bindings[6];
        this.setContainedBinding(this.contestCardBinding);
        this.ctaText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Must stay last: invalidateAll dereferences both included bindings, so they have to be
        // assigned first. It also replaces the initial -1 with only the full-rebind bit 16.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because every mask in executeBindings includes it, so each
            // group recomputes.
            this.dirtyFlags = 16L;
        }
        this.contestCardBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contestCardBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // Only variable id 1 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (1 == variableId) {
            this.setChatMessageVM((ChatMessageVM) variable);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setChatMessageVM(@Nullable final ChatMessageVM chatMessageVM) {
        // Local field id 2 makes property changes on the view model arrive as onFieldChange case
        // 2, which sets bit 4.
        this.updateRegistration(2, chatMessageVM);
        this.chatMessageVM = chatMessageVM;
        synchronized (this) {
            // Bit 4 is in every mask in executeBindings, so a new view model refreshes all groups
            // and re-registers the nested observables.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contestCardBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.messageHighlightChanged(fieldId);
            }
            case 2: {
                return this.chatMessageVMChanged(fieldId);
            }
            case 1: {
                return this.adminMessageTemplateChanged(fieldId);
            }
            case 0: {
                return this.reactionsChanged(fieldId);
            }
        }
    }

    private boolean reactionsChanged(final int n) {
        // Only field id 0 marks the bit; other ids return false and schedule nothing. The three
        // helpers below follow the same rule with bits 2, 4 and 8.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean adminMessageTemplateChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean chatMessageVMChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean messageHighlightChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Applies only the groups whose bits are set. Example: if just the highlight ObservableBoolean
     * changes, the flags are 8; 8 & 0x15, 8 & 0x16 and 8 & 0x14 are all 0, while 8 & 0x1C is 8, so
     * only the background animation reruns.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change arriving during binding sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChatMessageVM chatMessageVM = this.chatMessageVM;
        ChatReactionsVM reactions = null;
        CharSequence cta = null;
        String subtitle = null;
        IMessageViewTouchListener viewLongPressListener = null;
        Function1<Boolean, Unit> viewAttachedCallbackFun = null;
        Animator.AnimatorListener animatorListener = null;
        String iconUrl = null;
        String title = null;
        Function0<Unit> onCtaClicked = null;
        DynamicChatContestCardVM chatDynamicContestCard = null;
        boolean shouldShowIcon = false;
        boolean shouldShowSubtitle = false;
        int hightlightDrawble = 0;
        boolean shouldShowCta = false;
        boolean messageHighlighted = false;
        boolean shouldShowTitle = false;
        float subtitleTopMargin = 0.0f;
        float titleTopMargin = 0.0f;
        // With a null view model each value keeps its default (null, false or 0), and the
        // registrations below receive null.
        if ((0x1FL & dirtyFlags) != 0x0L) {
            // 0x15 is reactions (1), view model (4) and full rebind (16).
            if ((dirtyFlags & 0x15L) != 0x0L) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                }
                // Re-registering under local id 0 moves listening to the current reactions object,
                // so its changes set bit 1.
                this.updateRegistration(0, reactions);
            }
            // 0x16 combines the template bit 2 with 4 and 16; the template is registered under id
            // 1.
            if ((dirtyFlags & 0x16L) != 0x0L) {
                AdminMessageTemplateVM adminMessageTemplate = null;
                if (chatMessageVM != null) {
                    adminMessageTemplate = chatMessageVM.getAdminMessageTemplate();
                }
                this.updateRegistration(1, adminMessageTemplate);
                if (adminMessageTemplate != null) {
                    subtitle = adminMessageTemplate.getSubtitle();
                    shouldShowCta = adminMessageTemplate.getShouldShowCta();
                    subtitleTopMargin = adminMessageTemplate.getSubtitleTopMargin();
                    iconUrl = adminMessageTemplate.getIconUrl();
                    title = adminMessageTemplate.getTitle();
                    shouldShowIcon = adminMessageTemplate.getShouldShowIcon();
                    shouldShowTitle = adminMessageTemplate.getShouldShowTitle();
                    shouldShowSubtitle = adminMessageTemplate.getShouldShowSubtitle();
                    titleTopMargin = adminMessageTemplate.getTitleTopMargin();
                    onCtaClicked = adminMessageTemplate.getOnCtaClicked();
                    cta = adminMessageTemplate.getCta();
                }
            }
            // 0x14 covers values read straight from the view model, which are not observed
            // themselves, so only a new view model or a full rebind refreshes them.
            if ((dirtyFlags & 0x14L) != 0x0L && chatMessageVM != null) {
                viewLongPressListener = chatMessageVM.getViewLongPressListener();
                viewAttachedCallbackFun = chatMessageVM.getViewAttachedCallbackFun();
                chatDynamicContestCard = chatMessageVM.getChatDynamicContestCard();
            }
            // 0x1C adds the highlight bit 8. The ObservableBoolean is registered under id 3 and
            // read once here, so toggling it reruns only this block and the background animation
            // below.
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                ObservableBoolean messageHighlight = null;
                if (chatMessageVM != null) {
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                }
                this.updateRegistration(3, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.messageContainer, viewLongPressListener);
            BindingAdaptersKt.setAttachStateListener(this.messageContainer, viewAttachedCallbackFun, null);
            this.contestCardBinding.setViewModel(chatDynamicContestCard);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            // Reruns whenever the view model or its highlight flag changes, passing the resolved
            // highlight and background colors with the current highlight state, listener and
            // drawable.
            BindingAdaptersKt.animateBackgroundColor(this.messageContainer, getColorFromResource(this.messageContainer, R.color.chat_message_highlight), getColorFromResource(this.messageContainer, R.color.chat_message_background), 0L, false, animatorListener, messageHighlighted, hightlightDrawble);
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            this.reactionsBinding.setReactions(reactions);
        }
        if ((dirtyFlags & 0x16L) != 0x0L) {
            BindingAdaptersKt.setOnClick(this.ctaText, onCtaClicked);
            TextViewBindingAdapter.setText(this.ctaText, cta);
            BindingAdaptersKt.bindVisibility(this.ctaText, shouldShowCta);
            BindingAdaptersKt.bindVisibility(this.iconImage, shouldShowIcon);
            ImageLoadingUtils.displayImageTrackedWithExtra(this.iconImage, iconUrl, null, null, false, null, null, null);
            ViewBindingAdapter.setPaddingTop(this.subtitleText, subtitleTopMargin);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            BindingAdaptersKt.bindVisibility(this.subtitleText, shouldShowSubtitle);
            ViewBindingAdapter.setPaddingTop(this.titleText, titleTopMargin);
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingAdaptersKt.bindVisibility(this.titleText, shouldShowTitle);
        }
        // Included bindings run last, after their variables (contest card view model and
        // reactions) have been set above.
        executeBindingsOn(this.contestCardBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
