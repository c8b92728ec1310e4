/*
 * Binds one admin chat message row to a ChatMessageVM. It maps the row's views, watches the view
 * model, its reactions object, its admin template and its highlight flag through four observer
 * slots, and records each change as a dirty bit. executeBindings then rereads and reapplies only
 * the groups whose bits are set. An included reactions layout is bound from the same pass, and
 * hasPendingBindings, invalidateAll and setLifecycleOwner all forward to it.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import bindings.LayoutChatMessageReactionsBinding;
import common.BindingAdaptersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChatAdminMessageBinding extends ChatAdminMessageBindingBase {

    /**
     * Sized 7 to match the seven binding slots mapped in the constructor; the static block records
     * that slot 0 (the root) hosts the included reactions layout, whose binding lands in slot 6.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(7);

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{6}, new int[]{R.layout.layout_chat_message_reactions});
    }

    private static final SparseIntArray sparseIncludes = null;
    private final LinearLayout containerLayout;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 reactions, 0x2 admin template, 0x4 view model, 0x8 highlight flag, 0x10 full
     * rebind. The field starts at -1 so every bit reads as set until invalidateAll in the
     * constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ChatAdminMessageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array from the view tree: 0 root layout, 1 icon, 2
        // container, 3 title, 4 subtitle, 5 CTA, 6 the included reactions binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIncludes));
    }

    private ChatAdminMessageBinding(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // 4 is the number of observer slots used with updateRegistration: 0 reactions, 1 admin
        // template, 2 view model and 3 highlight flag. These are the localFieldId values that
        // onFieldChange switches on.
        super(bindingComponent, root, 4
                , (D11TextView) bindings[5]
                , (ImageView) bindings[1]
                , (D11TextView) bindings[4]
                , (D11TextView) bindings[3]
        );
        rootLayout = (LinearLayout) bindings[0];
        // In androidx data binding, view tags are how mapBindings finds the views, so they are
        // cleared once every view has been captured.
        rootLayout.setTag(null);
        reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[6];
        // Registers the included binding as a child of this one; its separate dirty state is also
        // checked in hasPendingBindings and run at the end of executeBindings.
        setContainedBinding(reactionsBinding);
        containerLayout = (LinearLayout) bindings[2];
        containerLayout.setTag(null);
        ctaView.setTag(null);
        iconView.setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are filled even before any view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone matches every mask in executeBindings
            // (0x15, 0x16, 0x14, 0x1c), so each group runs once.
            mDirtyFlags = 0x10L;
        }
        // The child keeps its own flags, so it has to be invalidated separately.
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included reactions binding counts as pending for this row too.
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((ChatMessageVM) variable);
        } else {
            // Any other id returns false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageVM viewModel) {
        // Moves the slot 2 observer to the new view model, so that later property changes on it
        // reach onFieldChange as localFieldId 2.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that variable 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included reactions binding observes with the same lifecycle owner as
        // this row.
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The return value tells the caller whether a rebind is needed. An unknown slot, or a
        // nonzero field id in the handlers below, returns false and leaves the views untouched.
        switch (localFieldId) {
            case 0:
                return onChangeReactions(fieldId);
            case 1:
                return onChangeAdminMessageTemplate(fieldId);
            case 2:
                return onChangeViewModel(fieldId);
            case 3:
                return onChangeMessageHighlight(fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observable
    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdminMessageTemplate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives while this method runs sets
        // fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel or a sub-object is null: null
        // text and drawables, false visibility, zero padding and zero drawable id.
        java.lang.String viewModelAdminMessageTemplateSubtitle = null;
        Function0<Unit> viewModelAdminMessageTemplateOnCtaClicked = null;
        boolean viewModelAdminMessageTemplateShouldShowCta = false;
        ChatReactionsVM viewModelReactions = null;
        java.lang.String viewModelAdminMessageTemplateIconUrl = null;
        int viewModelHightlightDrawble = 0;
        ChatMessageVM viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelAdminMessageTemplateBackground = null;
        float viewModelAdminMessageTemplateTitleTopMargin = 0f;
        androidx.databinding.ObservableBoolean viewModelIsMessageHighlight = null;
        boolean viewModelIsMessageHighlightGet = false;
        java.lang.CharSequence viewModelAdminMessageTemplateCta = null;
        android.graphics.drawable.Drawable viewModelAdminMessageTemplateInfoIconBackground = null;
        java.lang.String viewModelAdminMessageTemplateTitle = null;
        float viewModelAdminMessageTemplateSubtitleTopMargin = 0f;
        boolean viewModelAdminMessageTemplateShouldShowIcon = false;
        boolean viewModelAdminMessageTemplateShouldShowTitle = false;
        boolean viewModelAdminMessageTemplateShouldShowSubtitle = false;
        AdminMessageTemplateVM viewModelAdminMessageTemplate = null;
        IMessageViewTouchListener viewModelViewLongPressListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 is reactions, view model or full. For example, setViewModel sets 0x4, which
            // hits 0x15, 0x16, 0x14 and 0x1c, so all four groups reread; a highlight toggle alone
            // sets 0x8 and hits only 0x1c.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.reactions
                viewModelReactions = (viewModel != null) ? viewModel.getReactions() : null;
                // Re-registering moves the slot 0 observer to the current reactions object, so
                // replacing that object on the view model is still tracked.
                updateRegistration(0, viewModelReactions);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                // read viewModel.adminMessageTemplate
                viewModelAdminMessageTemplate = (viewModel != null) ? viewModel.getAdminMessageTemplate() : null;
                // Slot 1 now watches this template. A change to it sets 0x2, which refreshes every
                // template-driven view together.
                updateRegistration(1, viewModelAdminMessageTemplate);


                // All template fields are read together because they share the single dirty bit
                // 0x2.
                if (viewModelAdminMessageTemplate != null) {
                    // read viewModel.adminMessageTemplate.subtitle
                    viewModelAdminMessageTemplateSubtitle = viewModelAdminMessageTemplate.getSubtitle();
                    // read viewModel.adminMessageTemplate.shouldShowCta
                    viewModelAdminMessageTemplateShouldShowCta = viewModelAdminMessageTemplate.getShouldShowCta();
                    // read viewModel.adminMessageTemplate.subtitleTopMargin
                    viewModelAdminMessageTemplateSubtitleTopMargin = viewModelAdminMessageTemplate.getSubtitleTopMargin();
                    // read viewModel.adminMessageTemplate.iconUrl
                    viewModelAdminMessageTemplateIconUrl = viewModelAdminMessageTemplate.getIconUrl();
                    // read viewModel.adminMessageTemplate.title
                    viewModelAdminMessageTemplateTitle = viewModelAdminMessageTemplate.getTitle();
                    // read viewModel.adminMessageTemplate.shouldShowIcon
                    viewModelAdminMessageTemplateShouldShowIcon = viewModelAdminMessageTemplate.getShouldShowIcon();
                    // read viewModel.adminMessageTemplate.shouldShowTitle
                    viewModelAdminMessageTemplateShouldShowTitle = viewModelAdminMessageTemplate.getShouldShowTitle();
                    // read viewModel.adminMessageTemplate.shouldShowSubtitle
                    viewModelAdminMessageTemplateShouldShowSubtitle = viewModelAdminMessageTemplate.getShouldShowSubtitle();
                    // read viewModel.adminMessageTemplate.background
                    viewModelAdminMessageTemplateBackground = viewModelAdminMessageTemplate.getBackground();
                    // read viewModel.adminMessageTemplate.titleTopMargin
                    viewModelAdminMessageTemplateTitleTopMargin = viewModelAdminMessageTemplate.getTitleTopMargin();
                    // read viewModel.adminMessageTemplate.infoIconBackground
                    viewModelAdminMessageTemplateInfoIconBackground = viewModelAdminMessageTemplate.getInfoIconBackground();
                    // read viewModel.adminMessageTemplate.onCtaClicked
                    viewModelAdminMessageTemplateOnCtaClicked = viewModelAdminMessageTemplate.getOnCtaClicked();
                    // read viewModel.adminMessageTemplate.cta
                    viewModelAdminMessageTemplateCta = viewModelAdminMessageTemplate.getCta();
                }
            }
            // The long-press listener has no observer slot of its own, so it is refreshed only on
            // a view model change or a full rebind.
            if ((dirtyFlags & 0x14L) != 0) {

                // read viewModel.viewLongPressListener
                viewModelViewLongPressListener = (viewModel != null) ? viewModel.getViewLongPressListener() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel.isMessageHighlight
                viewModelIsMessageHighlight = (viewModel != null) ? viewModel.isMessageHighlight() : null;
                // read viewModel.hightlightDrawble
                viewModelHightlightDrawble = (viewModel != null) ? viewModel.getHightlightDrawble() : 0;
                // Slot 3 watches the ObservableBoolean itself, so toggling it sets 0x8 without the
                // view model having changed.
                updateRegistration(3, viewModelIsMessageHighlight);


                if (viewModelIsMessageHighlight != null) {
                    // read viewModel.isMessageHighlight.get
                    viewModelIsMessageHighlightGet = viewModelIsMessageHighlight.get();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdaptersKt.setChatMessageViewTouchListener(this.rootLayout, viewModelViewLongPressListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the highlight state and drawable id together with the highlight and normal
            // chat colours; this runs whenever 0x8, 0x4 or 0x10 is set.
            BindingAdaptersKt.animateBackgroundColor(this.rootLayout, getColorFromResource(this.rootLayout, R.color.chat_message_highlight), getColorFromResource(this.rootLayout, R.color.chat_message_background), 0L, false, null, viewModelIsMessageHighlightGet, java.lang.Integer.valueOf(viewModelHightlightDrawble));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // This only hands the reactions object to the child; the child's views change when
            // executeBindingsOn runs at the end.
            reactionsBinding.setReactions(viewModelReactions);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Every template view takes its background, text, top padding and visibility from the
            // same snapshot. With a null template, the CTA, icon, title and subtitle all receive
            // false visibility.
            ViewBindingAdapter.setBackground(this.containerLayout, viewModelAdminMessageTemplateBackground);
            BindingAdaptersKt.setOnClick(this.ctaView, viewModelAdminMessageTemplateOnCtaClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaView, viewModelAdminMessageTemplateCta);
            BindingAdaptersKt.bindVisibility(this.ctaView, viewModelAdminMessageTemplateShouldShowCta);
            ViewBindingAdapter.setBackground(this.iconView, viewModelAdminMessageTemplateInfoIconBackground);
            BindingAdaptersKt.bindVisibility(this.iconView, viewModelAdminMessageTemplateShouldShowIcon);
            // The icon URL is passed on even when shouldShowIcon is false.
            ImageLoadingUtils.displayImageTrackedWithExtra(this.iconView, viewModelAdminMessageTemplateIconUrl, null, null, false, null, null, null);
            ViewBindingAdapter.setPaddingTop(this.subtitleView, viewModelAdminMessageTemplateSubtitleTopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelAdminMessageTemplateSubtitle);
            BindingAdaptersKt.bindVisibility(this.subtitleView, viewModelAdminMessageTemplateShouldShowSubtitle);
            ViewBindingAdapter.setPaddingTop(this.titleView, viewModelAdminMessageTemplateTitleTopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelAdminMessageTemplateTitle);
            BindingAdaptersKt.bindVisibility(this.titleView, viewModelAdminMessageTemplateShouldShowTitle);
        }
        // Runs the included binding after setReactions above, so the reactions row updates in the
        // same pass.
        executeBindingsOn(reactionsBinding);
    }
}
