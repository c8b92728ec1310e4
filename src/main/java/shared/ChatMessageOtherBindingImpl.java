/*
 * Binds a ChatMessageVM to a chat message row: profile image, sender name, message text,
 * timestamp, an included URL-preview binding and an included reactions binding. Setting the model,
 * or any observed change, sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose masks they hit. Bit 256 means a
 * full rebind, and invalidateAll sets it. Tapping the profile image passes the sender to the
 * model's message handler.
 */
package shared;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.ChatMessageItemBinding;
import bindings.LayoutChatMessageReactionsBinding;
import common.BindingAdaptersKt;
import common.BindingClickListener;
import common.LinkableTextBindings;
import o.ImageLoadingUtils;
import o.UrlPreviewBinding;

public class ChatMessageOtherBindingImpl extends ChatMessageItemBinding implements BindingClickListener.Listener {

    /**
     * Two layouts are included inside this one: reactions at binding slot 9 under view 3, and the
     * URL preview at slot 8 under view 5, as the static block declares.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final FrameLayout messageContainer;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    /**
     * Attached to the profile image on a full rebind; clicks return through onBindingClick.
     */
    private final View.OnClickListener profileClickListener;
    // Bit set of pending binding updates.
    private long dirtyFlags;

    /**
     * Ignores the click id and walks model, handler and message, doing nothing if any is null;
     * otherwise passes the sender's id and team name to onUserProfileRequested.
     */
    @Override
    public final void onBindingClick(int i, View view) {
        ChatMessageVM chatMessageVM = this.chatMessage;
        if ((chatMessageVM != null ? 1 : 0) != 0) {
            IMessageHandler messageHandler = chatMessageVM.getMessageHandler();
            if ((messageHandler != null ? 1 : 0) != 0) {
                IMessage imessage = chatMessageVM.getIMessage();
                if ((imessage != null ? 1 : 0) != 0) {
                    messageHandler.onUserProfileRequested(imessage.getSenderId(), imessage.getSenderTeamName());
                }
            }
        }
    }

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includes = includedLayouts;
        // The array indices must agree with the constructor's casts: objArr[9] is the reactions
        // binding and objArr[8] the URL preview binding.
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{9}, new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        includes.setIncludes(5, new String[]{"layout_url_preview_chat_message_other"}, new int[]{8}, new int[]{com.app.dream11Pro.R.layout.layout_url_preview_chat_message_other});
        viewsWithIds = null;
    }

    public ChatMessageOtherBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree and returns the 10 view slots that the private
        // constructor casts by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, includes, viewsWithIds));
    }

    private ChatMessageOtherBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 is the number of observable registration slots, matching ids 0 to 4 in
        // onFieldChange; the casts fix which slot holds which view.
        super(dataBindingComponent, view, 5, (CircularImageView) objArr[2], (LinkableCustomTextView) objArr[6], (CustomTextView) objArr[7], (CustomTextView) objArr[4], (UrlPreviewBinding) objArr[8]);
        // -1 sets every bit until invalidateAll below narrows it to the full-rebind bit 256.
        this.dirtyFlags = -1;
        this.profileImage.setTag((Object) null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.messageContainer = (FrameLayout) objArr[1];
        this.messageContainer.setTag((Object) null);
        ((LinearLayout) objArr[3]).setTag((Object) null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) objArr[9];
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) objArr[5]).setTag((Object) null);
        this.messageText.setTag((Object) null);
        this.timestampText.setTag((Object) null);
        this.senderNameText.setTag((Object) null);
        setContainedBinding(this.authCallback);
        setRootTag(view);
        // Clicks come back into onBindingClick with id 1.
        this.profileClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because every mask in executeBindings includes 256, so this
        // bit alone reruns every block.
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        // Children are invalidated as well so their views refresh in the same pass.
        this.authCallback.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding counts too, not just this binding's own bits.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.authCallback.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6, the chat message, is accepted; any other id returns false to report
        // it was not handled.
        if (6 != i) {
            return false;
        }
        setChatMessage((ChatMessageVM) obj);
        return true;
    }

    public void setChatMessage(ChatMessageVM chatMessageVM) {
        // Re-registering slot 0 moves change listening from the old model to the new one, so later
        // property notifications reach onChangeField0.
        updateRegistration(0, chatMessageVM);
        this.chatMessage = chatMessageVM;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.authCallback.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The first argument is the registration slot: 0 model, 2 highlight flag, 3 reaction
        // count, 4 reactions model. Returning true marks the change as needing a rebind.
        switch (i) {
            case 0:
                return onChangeField0(i2);
            case 1:
                return onChangeField1(i2);
            case 2:
                return onChangeField2(i2);
            case 3:
                return onChangeField3(i2);
            case 4:
                return onChangeField4(i2);
            default:
                return false;
        }
    }

    /**
     * Id 0 marks the whole model changed (bit 1). Ids 48, 73 and 77 set bits 32, 64 and 128, which
     * executeBindings maps to the highlight animation, profile-image visibility and sender-name
     * visibility. Other ids are ignored.
     */
    private boolean onChangeField0(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 48) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 73) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i != 77) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    /**
     * Slots 1 to 4 accept only whole-object notifications (id 0), each setting its own bit: 2, 4,
     * 8 or 16.
     */
    private boolean onChangeField1(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeField2(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 reruns the padding block (mask 281) but not setReactions (mask 273), since only the
     * count changed.
     */
    private boolean onChangeField3(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeField4(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Each block runs when its mask shares a bit with the snapshot: 257 for texts, image and
     * listeners; 293 highlight; 321 profile visibility; 385 name visibility; 281 padding; 273
     * reactions child. For example, a change to property 73 alone gives 64, so only the profile
     * image's visibility is reapplied.
     */
    @Override
    public void executeBindings() {
        long j;
        // Reading and zeroing under the lock means changes that arrive during binding set fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.chatMessage;
        boolean hasReactions = false;
        boolean showProfilePic;
        long messageHighlightDuration;
        String profilePicUrl;
        UrlPreviewVM urlPreviewVM;
        String senderName;
        String readableTimestamp;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String message;
        IMessageViewTouchListener iMessageViewTouchListener;
        Animator.AnimatorListener animatorListener;
        int tagID;
        int hightlightDrawble;
        boolean messageHighLightNeeded;
        boolean messageHighlighted;
        boolean showUserTeamName;
        float f;
        ChatReactionsVM chatReactionsVM;
        // 509 is the union of every bit read below, so nothing is computed when no view needs
        // updating.
        if ((j & 509) != 0) {
            if ((j & 257) != 0) {
                IMessage iMessage;
                // A null model leaves every value null or zero, which clears the views instead of
                // leaving an earlier message showing.
                if (chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    iMessageViewTouchListener = chatMessageVM.getViewLongPressListener();
                    urlPreviewVM = chatMessageVM.getUrlPreviewVM();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                } else {
                    iMessage = null;
                    iMessageViewTouchListener = null;
                    urlPreviewVM = null;
                    onLinkClickListener = null;
                    tagID = 0;
                }
                IChatUser iChatUser;
                if (iMessage != null) {
                    iChatUser = iMessage.getSender();
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    senderName = null;
                    iChatUser = null;
                    message = null;
                    readableTimestamp = null;
                }
                if (iChatUser != null) {
                    profilePicUrl = iChatUser.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                senderName = null;
                iMessageViewTouchListener = null;
                urlPreviewVM = null;
                onLinkClickListener = null;
                profilePicUrl = null;
                message = null;
                readableTimestamp = null;
                tagID = 0;
            }
            if ((j & 293) != 0) {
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
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                // Re-registering slot 2 each pass keeps the listener on the current highlight
                // flag, so toggling it later sets bit 4.
                updateRegistration(2, isMessageHighlight);
                if (isMessageHighlight != null) {
                    messageHighlighted = isMessageHighlight.get();
                } else {
                    messageHighlighted = false;
                }
            } else {
                messageHighlightDuration = 0;
                animatorListener = null;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // Defaults of false never reach a view unless that block's mask matches, because the
            // view updates below use the same masks.
            if ((j & 385) != 0 && chatMessageVM != null) {
                showUserTeamName = chatMessageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            if ((j & 321) != 0 && chatMessageVM != null) {
                showProfilePic = chatMessageVM.getShowProfilePic();
            } else {
                showProfilePic = false;
            }
            if ((j & 281) != 0) {
                if (chatMessageVM != null) {
                    chatReactionsVM = chatMessageVM.getReactions();
                } else {
                    chatReactionsVM = null;
                }
                // Slots 4 and 3 are re-pointed at the current reactions model and its count, so a
                // new count or a swapped reactions model triggers this block again.
                updateRegistration(4, chatReactionsVM);
                ObservableField count;
                if (chatReactionsVM != null) {
                    count = chatReactionsVM.getCount();
                } else {
                    count = null;
                }
                updateRegistration(3, count);
                // safeUnbox turns a null count into 0. For example, a count of 3 selects the
                // reactions bottom padding, while 0 or null selects the other dimension.
                if (androidx.databinding.ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) > 0) {
                    hasReactions = true;
                }
                if ((j & 281) != 0) {
                    j |= hasReactions ? 1024 : 512;
                }
                if (hasReactions) {
                    f = this.messageContainer.getResources().getDimension(com.app.dream11Pro.R.dimen.chat_message_reactions_padding_bottom);
                } else {
                    f = this.messageContainer.getResources().getDimension(com.app.dream11Pro.R.dimen.chat_list_h2h_name_padding_winning);
                }
            } else {
                f = 0.0f;
                chatReactionsVM = null;
            }
        } else {
            messageHighlightDuration = 0;
            profilePicUrl = null;
            chatReactionsVM = null;
            urlPreviewVM = null;
            senderName = null;
            readableTimestamp = null;
            onLinkClickListener = null;
            message = null;
            iMessageViewTouchListener = null;
            animatorListener = null;
            f = 0.0f;
            tagID = 0;
            hightlightDrawble = 0;
            messageHighLightNeeded = false;
            messageHighlighted = false;
            showUserTeamName = false;
            showProfilePic = false;
        }
        if ((256 & j) != 0) {
            this.profileImage.setOnClickListener(this.profileClickListener);
        }
        if ((j & 321) != 0) {
            BindingAdaptersKt.setInvisibility(this.profileImage, Boolean.valueOf(showProfilePic));
        }
        if ((j & 257) != 0) {
            // The same default profile drawable is passed for both drawable arguments; a null URL
            // from a missing sender still goes through this call.
            ImageLoadingUtils.displayImageTrackedWithExtra(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.rootLayout, iMessageViewTouchListener);
            BindingAdaptersKt.setTagWithId(this.rootLayout, chatMessageVM, Integer.valueOf(tagID));
            TextViewBindingAdapter.setText(this.messageText, message);
            LinkableTextBindings.bindLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
            this.authCallback.setViewModel(urlPreviewVM);
        }
        if ((j & 293) != 0) {
            // Animates the root between the highlight and normal background colors, using the
            // model's duration, need flag, listener, current highlight state and drawable.
            BindingAdaptersKt.animateBackgroundColor(this.rootLayout, getColorFromResource(this.rootLayout, com.app.dream11Pro.R.color.chat_message_highlight), getColorFromResource(this.rootLayout, com.app.dream11Pro.R.color.chat_message_background), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((j & 281) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.messageContainer, f);
        }
        if ((273 & j) != 0) {
            this.reactionsBinding.setReactions(chatReactionsVM);
        }
        if ((j & 385) != 0) {
            BindingAdaptersKt.bindVisibility(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Running the children last lets the URL preview and reactions views show values set in
        // this pass without waiting for their own rebinds.
        executeBindingsOn(this.authCallback);
        executeBindingsOn(this.reactionsBinding);
    }
}
