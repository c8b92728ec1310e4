/*
 * Binds a chat message view model to the layout of a message the local user sent: text, timestamp,
 * link clicks, long press, highlight animation, a URL preview and a reactions strip. Each observed
 * source sets a bit in dirtyFlags through onFieldChange, and requestRebind schedules
 * executeBindings. That method takes and clears the bits under a lock and refreshes only the view
 * groups whose mask they hit. The URL preview and reactions layouts are child bindings, so pending
 * checks, invalidation, the lifecycle owner and execution are all forwarded to them.
 */
package internal;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;

import bindings.LayoutChatMessageReactionsBinding;
import common.BindingAdaptersKt;
import common.LinkableTextBindings;
import o.UrlPreviewBinding;

public class ChatMessageSelfBindingImpl extends ChatMessageSelfBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final LinearLayout rootLayout;
    /**
     * Bits: 1 view model set or wholly changed, 2 URL preview, 4 highlight flag, 8 reactions, 16
     * view model field 48, 32 full invalidation.
     */
    private long dirtyFlags;
    private final LayoutChatMessageReactionsBinding reactionsLayout;

    static {
        // Seven view slots are mapped: root slot 0 includes the reactions layout at slot 5, slot 1
        // includes the URL preview layout at slot 4, and slot 6 is the bubble container found by
        // id.
        INCLUDES.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{5}, new int[]{R.layout.layout_chat_message_reactions});
        INCLUDES.setIncludes(1, new String[]{"layout_url_preview_chat_message_self"}, new int[]{4}, new int[]{R.layout.layout_url_preview_chat_message_self});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.chat_bubble_item_container, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // The binding's own bits are checked under the lock, and then the child bindings are
        // asked, since they keep their own pending state.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.urlPreviewLayout.hasPendingBindings()) {
            return true;
        } else if (this.reactionsLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 replaces any earlier bits, including the -1 set in the constructor, and
            // bit 32 lies in every mask in executeBindings, so the next pass refreshes all groups.
            this.dirtyFlags = 32;
        }
        this.urlPreviewLayout.invalidateAll();
        this.reactionsLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.urlPreviewLayout.setLifecycleOwner(lifecycleOwner);
        this.reactionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    public ChatMessageSelfBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns the seven slot objects, which the
        // private constructor casts by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ChatMessageSelfBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 4 passed up is the number of observable registrations this binding uses, ids 0 to 3,
        // as dispatched in onFieldChange.
        super(dataBindingComponent, view, 4, (LinkableCustomTextView) objArr[2], (CustomTextView) objArr[3], (UrlPreviewBinding) objArr[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.reactionsLayout = (LayoutChatMessageReactionsBinding) objArr[5];
        // Marking the included bindings as contained ties them to this parent, so their rebind
        // requests go through it.
        setContainedBinding(this.reactionsLayout);
        ((LinearLayout) objArr[1]).setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        setContainedBinding(this.urlPreviewLayout);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6 is accepted; false tells the caller that the id belongs to no
        // variable here.
        if (6 != i) {
            return false;
        }
        setViewModel((ChatMessageVM) obj);
        return true;
    }

    public void setViewModel(ChatMessageVM chatMessageVM) {
        // Registration 0 observes the new view model, so its later property changes reach
        // onChangeViewModel; notifyPropertyChanged(6) announces the new value to observers of this
        // binding.
        updateRegistration(0, chatMessageVM);
        this.viewModel = chatMessageVM;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches by registration id: 0 view model, 1 URL preview, 2 highlight flag, 3
        // reactions; each handler returns true only when it marked a bit.
        switch (i) {
            case 0:
                return onChangeViewModel(i2);
            case 1:
                return onChangeUrlPreview(i2);
            case 2:
                return onChangeMessageHighlight(i2);
            case 3:
                return onChangeReactions(i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(int i) {
        // Field 0 means the whole model changed and marks bit 1. Field 48 marks bit 16, which only
        // the highlight mask 53 contains, so it reruns the highlight animation alone. Other fields
        // are ignored.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 48) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * This and the next two handlers react only to field 0, a whole-object change of their source,
     * and return false for any other field id.
     */
    private boolean onChangeUrlPreview(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeMessageHighlight(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeReactions(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // Copying and zeroing the flags in one locked step lets changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so every group below works from the same instance.
        ChatMessageVM chatMessageVM = this.viewModel;
        long messageHighlightDuration;
        String message;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String readableTimestamp;
        UrlPreviewVM urlPreviewVM;
        int tagID;
        IMessageViewTouchListener viewLongPressListener;
        boolean messageHighLightNeeded;
        Animator.AnimatorListener animatorListener;
        int hightlightDrawble;
        boolean messageHighlighted;
        ChatReactionsVM reactions;
        // Each mask selects the dirty bits that affect one group of bindings.
        if ((j & 61) != 0) {
            // Mask 33 (bits 32 and 1): text, timestamp, listeners, tag and preview model depend
            // only on which model is bound; a null model or message yields zero and null.
            if ((j & 33) != 0) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    urlPreviewVM = chatMessageVM.getUrlPreviewVM();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                } else {
                    tagID = 0;
                    iMessage = null;
                    viewLongPressListener = null;
                    urlPreviewVM = null;
                    onLinkClickListener = null;
                }
                if (iMessage != null) {
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    message = null;
                }
            } else {
                tagID = 0;
                viewLongPressListener = null;
                urlPreviewVM = null;
                onLinkClickListener = null;
                readableTimestamp = null;
                message = null;
            }
            // Mask 53 (bits 32, 16, 4, 1). Toggling the highlight flag sets only bit 4: 4 & 61 and
            // 4 & 53 are nonzero while 4 & 33 and 4 & 41 are zero, so only the background
            // animation reruns.
            if ((j & 53) != 0) {
                ObservableBoolean isMessageHighlight;
                if (chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    isMessageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                    messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                } else {
                    messageHighlightDuration = 0;
                    isMessageHighlight = null;
                    messageHighLightNeeded = false;
                    animatorListener = null;
                    hightlightDrawble = 0;
                }
                // Re-registering slot 2 on each pass follows the model's current highlight flag,
                // and passing null drops the old observer.
                updateRegistration(2, isMessageHighlight);
                messageHighlighted = isMessageHighlight != null ? isMessageHighlight.get() : false;
            } else {
                messageHighlightDuration = 0;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
                animatorListener = null;
                messageHighlighted = false;
            }
            // Mask 41 (bits 32, 8, 1): slot 3 is re-registered to the current reactions object so
            // that its changes mark bit 8.
            if ((j & 41) != 0) {
                reactions = chatMessageVM != null ? chatMessageVM.getReactions() : null;
                updateRegistration(3, reactions);
            } else {
                reactions = null;
            }
        } else {
            // With no bit of 61 set, no later block applies anything, because masks 33, 53 and 41
            // are all subsets of 61.
            messageHighlightDuration = 0;
            message = null;
            onLinkClickListener = null;
            readableTimestamp = null;
            urlPreviewVM = null;
            tagID = 0;
            viewLongPressListener = null;
            messageHighLightNeeded = false;
            animatorListener = null;
            hightlightDrawble = 0;
            messageHighlighted = false;
            reactions = null;
        }
        if ((j & 33) != 0) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.rootLayout, viewLongPressListener);
            BindingAdaptersKt.setTagWithId(this.rootLayout, chatMessageVM, Integer.valueOf(tagID));
            TextViewBindingAdapter.setText(this.messageText, message);
            LinkableTextBindings.bindLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            this.urlPreviewLayout.setViewModel(urlPreviewVM);
        }
        if ((j & 53) != 0) {
            // Both colors are resolved from resources on every pass, and the adapter receives the
            // duration, the need flag, the listener, the current flag and the drawable id
            // together.
            BindingAdaptersKt.animateBackgroundColor(this.rootLayout, getColorFromResource(this.rootLayout, R.color.chat_message_highlight), getColorFromResource(this.rootLayout, R.color.chat_message_background), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((j & 41) != 0) {
            this.reactionsLayout.setReactions(reactions);
        }
        // Child bindings run last, after their inputs, the preview model and the reactions, were
        // set above.
        executeBindingsOn(this.urlPreviewLayout);
        executeBindingsOn(this.reactionsLayout);
    }
}
