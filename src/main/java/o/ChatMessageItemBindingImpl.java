/*
 * Binds a ChatMessageVM to a chat message row and to an included reactions layout, using the data
 * binding dirty-flag scheme. Setting the vm, or a change in any observed object, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then copies the flags and clears them under
 * the lock, reads only the vm values whose bits are set, pushes them into the views and finishes
 * with the included reactions binding. Four observables are tracked by local id: the vm, its
 * messageHighlight flag, its reactions object and that object's count. A tap on the profile image
 * goes through onCallbackClick to the vm's message handler.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Implements OnClickCallback.Listener so that the shared mClickListener, created with source id 1,
 * calls back into onCallbackClick.
 */
public class ChatMessageItemBindingImpl
        extends ChatMessageItemBinding
        implements OnClickCallback.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    /**
     * Built once in the constructor and attached to profileImage only when the full-rebind bit
     * 0x80 is set, because the listener object never changes.
     */
    private final View.OnClickListener mClickListener;
    @Nullable
    private final LinearLayout mMessageLayout;
    @Nullable
    private final FrameLayout mAvatarContainer;
    /**
     * Binding of the included reactions layout; invalidation, pending checks, the lifecycle owner
     * and execution are all forwarded to it.
     */
    @Nullable
    private final AppCompatDelegateImpl$ActionMenuPresenterCallback mReactionsView;
    /**
     * Bit set of pending changes. It starts as all ones and is replaced with 0x80 by the
     * constructor's invalidateAll. Bits: 0x1 vm, 0x2 messageHighlight, 0x4 reactions count, 0x8
     * reactions, 0x10/0x20/0x40 vm fields 48/73/77, 0x80 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The view at index 3 (the reactions holder) includes layout_chat_message_reactions, and
        // that child binding is stored in slot 7 of the nine-slot bindings array.
        sIncludes.setIncludes(3,
                new String[]{"layout_chat_message_reactions"},
                new int[]{7},
                new int[]{2131558802});
        sViewIds = new SparseIntArray();
        // layout_message has no binding expression but is still given slot 8 so mapBindings can
        // locate it.
        sViewIds.put(com.app.dream11Pro.R.id.layout_message,
                8);
    }

    /**
     * mapBindings walks root and fills a nine-slot array (indices 0 to 8), which the private
     * constructor then unpacks.
     */
    public ChatMessageItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent,
                        root,
                        9,
                        sIncludes,
                        sViewIds));
    }

    private ChatMessageItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                      final View root,
                                      final Object[] bindings) {
        // The 4 passed up is the number of local observable ids (0 to 3) used by
        // updateRegistration and onFieldChange.
        super(bindingComponent,
                root,
                4,
                (CircularImageView) bindings[2],
                (LinearLayout) bindings[3],
                (LinkableCustomTextView) bindings[6],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[4]);

        // Each view found through its binding tag has that tag cleared once the view is captured.
        profileImage.setTag(null);
        reactionsHolder.setTag(null);
        mMessageLayout = (LinearLayout) bindings[0];
        mMessageLayout.setTag(null);
        mAvatarContainer = (FrameLayout) bindings[1];
        mAvatarContainer.setTag(null);
        mReactionsView = (AppCompatDelegateImpl$ActionMenuPresenterCallback) bindings[7];
        setContainedBinding(mReactionsView);
        messageText.setTag(null);
        timestampText.setTag(null);
        senderNameText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new OnClickCallback(this,
                1);
        // Marks everything dirty, so the first executeBindings fills every view, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x80. Every mask in
            // executeBindings includes 0x80, so a full rebind follows.
            mDirtyFlags = 0x80;
        }
        mReactionsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding counts as pending if it has its own dirty bits or if the included
            // reactions binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mReactionsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 6 (vm) is accepted; any other id returns false, telling the caller the
        // variable was not set here.
        if (6 == variableId) {
            setVm((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable final ChatMessageVM Vm) {
        // Moves the observable registration at local id 0 to the new vm, so property changes on it
        // arrive through onFieldChange case 0.
        updateRegistration(0,
                Vm);
        this.mVm = Vm;
        synchronized (this) {
            // 0x1 is in every vm-dependent mask, so a new vm refreshes every view except the click
            // listener.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner for any observing it
        // does.
        mReactionsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 vm, 1 messageHighlight, 2
        // reactions count, 3 reactions. Returning true makes the base class request a rebind, and
        // returning false ignores the change.
        switch (localFieldId) {
            case 0:
                return onVmChanged(fieldId);
            case 1:
                return onMessageHighlightChanged(fieldId);
            case 2:
                return onReactionCountChanged(fieldId);
            case 3:
                return onReactionsChanged(fieldId);
        }
        return false;
    }

    private boolean onVmChanged(final int fieldId) {
        // fieldId 0 means the whole vm changed and sets the same bit as setVm. Each of the other
        // three ids reruns one block: 48 the highlight block, 73 showProfilePic, 77
        // showUserTeamName.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onMessageHighlightChanged(final int fieldId) {
        // Only a whole-object change (fieldId 0) counts; 0x2 reruns just the highlight block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionCountChanged(final int fieldId) {
        // 0x4 is in mask 0x8d but not in 0x89, so a count change reruns only the avatar padding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(final int fieldId) {
        // 0x8 is in both 0x8d and 0x89, so a new reactions object reruns the padding and also
        // rebinds the included reactions view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together. A change that arrives during the rest of this
        // method sets fresh bits and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local defaults to null, false or 0, and that default is what the views receive when
        // vm or an object further down the chain is null.
        String mVmIMessageMessage = null;
        String mVmIMessageSenderSenderName = null;
        IMessageViewTouchListener mVmViewLongPressListener = null;
        boolean mVmShowProfilePic = false;
        int mVmIMessageTestID = 0;
        int mboxStringVmReactionsCountValue = 0;
        float mVmAvatarContainerPaddingBottom = 0;
        String mVmIMessageReadableTimestamp = null;
        ChatMessageVM vm = mVm;
        androidx.databinding.ObservableBoolean mVmMessageHighlight = null;
        IChatUser mVmIMessageSender = null;
        boolean mVmIsMessageHighLightNeeded = false;
        boolean mVmMessageHighlightGetJavaLangObjectNullLjavaLangObjectLjavaLangBooleanTrue = false;
        LinkableCustomTextView.OnLinkClickListener mVmOnLinkClickListener = null;
        long mVmMessageHighlightDuration = 0;
        IMessage mVmIMessage = null;
        boolean mVmShowUserTeamName = false;
        int mVmShowProfilePicInt4096Int0Int0 = 0;
        androidx.databinding.ObservableField reactionsCount = null;
        java.lang.Integer mVmReactionsCount = null;
        ChatReactionsVM reactions = null;
        Animator.AnimatorListener mVmAnimatorListener = null;
        int mVmHightlightDrawble = 0;
        String mVmIMessageSenderProfilePicUrl = null;

        if ((dirtyFlags & 0xff) != 0) {


            // Message text, sender name, timestamp, picture URL, the long-press and link listeners
            // and the tag id are refreshed only on a new vm or a full rebind.
            if ((dirtyFlags & 0x81) != 0) {

                if (vm != null) {
                    // read com.app.dream11.chat.interfaces.IMessage
                    mVmIMessage = vm.getIMessage();
                    // read vm.viewLongPressListener
                    mVmViewLongPressListener = vm.getViewLongPressListener();
                    // read vm.TagID
                    mVmIMessageTestID = vm.getTagID();
                    // read vm.onLinkClickListener
                    mVmOnLinkClickListener = vm.getOnLinkClickListener();
                }


                // A null IMessage leaves the text, timestamp and sender name null; a null sender
                // leaves the picture URL null.
                if (mVmIMessage != null) {
                    // read com.app.dream11.chat.interfaces.IMessage.sender
                    mVmIMessageSender = mVmIMessage.getSender();
                    // read com.app.dream11.chat.interfaces.IMessage.message
                    mVmIMessageMessage = mVmIMessage.getMessage();
                    // read com.app.dream11.chat.interfaces.IMessage.readableTimestamp
                    mVmIMessageReadableTimestamp = mVmIMessage.getReadableTimestamp();
                    // read com.app.dream11.chat.interfaces.IMessage.senderName
                    mVmIMessageSenderSenderName = mVmIMessage.getSenderName();
                }


                if (mVmIMessageSender != null) {
                    // read com.app.dream11.chat.interfaces.IMessage.sender.profilePicUrl
                    mVmIMessageSenderProfilePicUrl = mVmIMessageSender.getProfilePicUrl();
                }
            }
            if ((dirtyFlags & 0x93) != 0) {

                if (vm != null) {
                    // read vm.isMessageHighLightNeeded
                    mVmIsMessageHighLightNeeded = vm.isMessageHighLightNeeded();
                    // read vm.AnimatorListener
                    mVmAnimatorListener = vm.getAnimatorListener();
                    // read vm.messageHighlight
                    mVmMessageHighlight = vm.isMessageHighlight();
                    // read vm.HightlightDrawble
                    mVmHightlightDrawble = vm.getHightlightDrawble();
                    // read vm.messageHighlightDuration
                    mVmMessageHighlightDuration = vm.getMessageHighlightDuration();
                }

                // Registered again on every pass because the vm may return a different
                // ObservableBoolean; a null result drops the slot-1 listener.
                updateRegistration(1,
                        mVmMessageHighlight);


                if (mVmMessageHighlight != null) {
                    // read vm.messageHighlight.get()
                    mVmMessageHighlightGetJavaLangObjectNullLjavaLangObjectLjavaLangBooleanTrue = mVmMessageHighlight.get();
                }
            }
            if ((dirtyFlags & 0xc1) != 0) {

                if (vm != null) {
                    // read vm.showUserTeamName
                    mVmShowUserTeamName = vm.getShowUserTeamName();
                }
            }
            if ((dirtyFlags & 0xa1) != 0) {

                if (vm != null) {
                    // read vm.showProfilePic
                    mVmShowProfilePic = vm.getShowProfilePic();
                }

                if ((dirtyFlags & 0xa1) != 0) {
                    if (mVmShowProfilePic) {
                        dirtyFlags |= 0x800;
                    } else {
                        dirtyFlags |= 0x400;
                    }
                }


                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden picture still keeps its
                // space. For example, showProfilePic false yields 4.
                mVmShowProfilePicInt4096Int0Int0 = mVmShowProfilePic ? 0 : 4;
            }
            if ((dirtyFlags & 0x8d) != 0) {

                if (vm != null) {
                    // read vm.reactions
                    reactions = vm.getReactions();
                }

                // The reactions chain is registered again at slots 3 and 2, so replacing either
                // the reactions object or its count field moves the listener with it.
                updateRegistration(3,
                        reactions);


                if (reactions != null) {
                    // read vm.reactions.count
                    reactionsCount = reactions.getCount();
                }

                updateRegistration(2,
                        reactionsCount);


                if (reactionsCount != null) {
                    // read vm.reactions.count.get()
                    mVmReactionsCount = (java.lang.Integer) reactionsCount.get();
                }


                // read ViewDataBinding.safeUnbox(vm.reactions.count.get())
                mboxStringVmReactionsCountValue = androidx.databinding.ViewDataBinding.safeUnbox(mVmReactionsCount);

                if ((dirtyFlags & 0x8d) != 0) {
                    if (mboxStringVmReactionsCountValue > 0) {
                        dirtyFlags |= 0x200;
                    } else {
                        dirtyFlags |= 0x100;
                    }
                }
                // For example, a count of 2 takes the first dimension resource, while 0 or null
                // takes the second; the result becomes the avatar container's bottom padding.
                mVmAvatarContainerPaddingBottom = mboxStringVmReactionsCountValue > 0 ? mAvatarContainer.getResources().getDimension(2131165387) : mAvatarContainer.getResources().getDimension(2131165379);
            }
        }
        if ((dirtyFlags & 0x80) != 0) {

            profileImage.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xa1) != 0) {

            profileImage.setVisibility(mVmShowProfilePicInt4096Int0Int0);
        }
        if ((dirtyFlags & 0x81) != 0) {

            // The sender's picture URL goes in with the same default profile drawable in both
            // drawable positions; the URL is null whenever vm, IMessage or sender is null.
            ImageLoadingUtils.InstrumentAction(profileImage,
                    mVmIMessageSenderProfilePicUrl,
                    AppCompatResources.getDrawable(profileImage.getContext(),
                            com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(profileImage.getContext(),
                            com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    false,
                    null,
                    null,
                    null);
            ChatBindingAdapters.setLongPressListener(mMessageLayout,
                    mVmViewLongPressListener);
            // Receives the whole vm together with its tag id.
            ChatBindingAdapters.setMessageTag(mMessageLayout,
                    vm,
                    mVmIMessageTestID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageText,
                    mVmIMessageMessage);
            LinkBindingAdapters.setOnLinkClickListener(messageText,
                    mVmOnLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(timestampText,
                    mVmIMessageReadableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(senderNameText,
                    mVmIMessageSenderSenderName);
        }
        if ((dirtyFlags & 0x93) != 0) {

            // Runs on a new vm, a highlight flag change (0x2) or a change to vm field 48 (0x10).
            // It passes two resource colors along with the duration, the need flag, the listener,
            // the current highlight value and the drawable.
            ChatBindingAdapters.setMessageHighlight(mMessageLayout,
                    getColorFromResource(mMessageLayout, 2131099702),
                    getColorFromResource(mMessageLayout, 2131100818),
                    mVmMessageHighlightDuration,
                    mVmIsMessageHighLightNeeded,
                    mVmAnimatorListener,
                    mVmMessageHighlightGetJavaLangObjectNullLjavaLangObjectLjavaLangBooleanTrue,
                    mVmHightlightDrawble);
        }
        if ((dirtyFlags & 0x8d) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(mAvatarContainer,
                    mVmAvatarContainerPaddingBottom);
        }
        // 0x89 leaves out the count bit 0x4, so a change to the count alone re-pads the avatar but
        // does not pass reactions to the included binding again.
        if ((dirtyFlags & 0x89) != 0) {

            mReactionsView.InstrumentAction(reactions);
        }
        if ((dirtyFlags & 0xc1) != 0) {

            ChatBindingAdapters.setShowUserTeamName(senderNameText,
                    mVmShowUserTeamName);
        }
        // Runs last so the included binding sees the reactions passed in earlier in the same pass.
        executeBindingsOn(mReactionsView);
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // vm
        ChatMessageVM vm = mVm;
        // vm.messageHandler
        IMessageHandler vmMessageHandler = null;
        // com.app.dream11.chat.interfaces.IMessage
        IMessage mVmIMessage = null;
        // vm.messageHandler != null
        boolean vmMessageHandlerNull = false;
        // com.app.dream11.chat.interfaces.IMessage != null
        boolean mVmIMessageJavaLangObjectNull = false;

        // vm != null
        boolean vmJavaLangObjectNull = vm != null;

        if (vmJavaLangObjectNull) {


            // read vm.messageHandler
            vmMessageHandler = vm.getMessageHandler();
            // vm.messageHandler != null
            vmMessageHandlerNull = vmMessageHandler != null;
            if (vmMessageHandlerNull) {


                // read com.app.dream11.chat.interfaces.IMessage
                mVmIMessage = vm.getIMessage();
                // com.app.dream11.chat.interfaces.IMessage != null
                mVmIMessageJavaLangObjectNull = mVmIMessage != null;
                if (mVmIMessageJavaLangObjectNull) {


                    // Runs only when vm, its message handler and its IMessage are all non-null;
                    // otherwise the tap does nothing.
                    vmMessageHandler.onUserProfileRequested(mVmIMessage.getSenderId(),
                            mVmIMessage.getSenderTeamName());
                }
            }
        }
    }
}
