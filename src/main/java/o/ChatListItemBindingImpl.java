/*
 * Binds one chat list row to a ChatListItemVM using a dirty-bit scheme. Observable callbacks and
 * setChatListItemVm set bits in mDirtyFlags, and executeBindings takes a copy and clears them,
 * reads only the VM values those bits need, then updates only the matching views. The two included
 * band layouts are child bindings. Invalidation, pending checks, the lifecycle owner and each
 * binding pass are passed on to them, and they are bound after this row hands them their view
 * models. A click on the unread card goes through BindingClickListener to onBindingClick, which
 * forwards it to the VM's handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import common.BindingAdaptersKt;
import common.BindingClickListener;
import com.app.dream11.model.NewEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a chat list row to ChatListItemVM. mDirtyFlags records what changed, and executeBindings
 * touches only views whose bits are set. Bits: 0x1 typing status, 0x2 unread shown, 0x4 VM, 0x8
 * animation, 0x10 typing text, 0x20 glIxtelinTag, 0x40 event handler, 0x80 GL band VM, 0x100 H2H
 * band VM, 0x200 unread text, 0x400 shimmer, 0x800 anim offset, 0x1000 to 0x20000 VM properties,
 * 0x40000 everything.
 */
public class ChatListItemBindingImpl extends ChatListItemBinding implements BindingClickListener.Listener {

    /**
     * Slot layout for mapBindings: the bindings array has 21 entries, the two band layouts are
     * included under entry 4, and their bindings are stored in entries 16 and 17.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that have no binding expression to entries 18 to 20 of the bindings array, so
     * mapBindings can still place them.
     */
    private static final SparseIntArray SPARSE_INT_ARRAY;

    /**
     * One click listener, created with source id 1. It is attached to the unread card only when
     * bit 0x40000 is dirty, because it never changes.
     */
    private final View.OnClickListener onClickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(4,
                new String[] {"layout_chat_list_item_gl_band", "layout_chat_list_item_h2h_band"},
                new int[] {16, 17},
                new int[] {R.layout.layout_chat_list_item_gl_band, R.layout.layout_chat_list_item_h2h_band});
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.messageContainer, 18);
        SPARSE_INT_ARRAY.put(com.alralin.commons.R.id.barrier, 19);
        SPARSE_INT_ARRAY.put(R.id.dateTimeContainer, 20);
    }

    private final FrameLayout containerFrame;
    private final View glBandDivider;
    private final View h2hBandDivider;
    private final LinearLayout rootLinearLayout;
    private final View unreadContainer;
    private final CardView unreadCard;
    /**
     * Child bindings of the included band layouts. This class sets the visibility of their roots,
     * while the children bind their own contents from the VM passed through setVm.
     */
    private final ChatListUserBinding bandGlBinding;
    private final ChatListH2HBandBindingBase bandH2hBinding;
    /**
     * Pending change bits. They are read and written only under this object's lock, because
     * observable callbacks may set them while a binding pass is clearing them.
     */
    private long mDirtyFlags;

    public ChatListItemBindingImpl(DataBindingComponent component, View root) {
        // Public entry point: mapBindings walks the inflated view tree and fills the 21-entry
        // array, which the private constructor casts into typed views.
        this(component, root, mapBindings(component, root, 21, INCLUDES, SPARSE_INT_ARRAY));
    }

    private ChatListItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 12 is the number of local observable slots, matching the localFieldId values 0 to 11
        // that onFieldChange dispatches on.
        super(component, root, 12, (CircularImageView) bindings[5], (ImageView) bindings[10], (D11TextView) bindings[9],
                (D11TextView) bindings[6], (D11TextView) bindings[8], (D11TextView) bindings[12], (D11TextView) bindings[7],
                (D11TextView) bindings[11], (ShimmerFrameLayout) bindings[13]);
        this.mDirtyFlags = -1;
        // Each setTag(null) here clears the marker tag that mapBindings used to locate that view.
        this.avatarImage.setTag(null);
        this.muteIcon.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.containerFrame = (FrameLayout) bindings[1];
        this.containerFrame.setTag(null);
        this.glBandDivider = (View) bindings[14];
        this.glBandDivider.setTag(null);
        this.h2hBandDivider = (View) bindings[15];
        this.h2hBandDivider.setTag(null);
        this.unreadContainer = (View) bindings[2];
        this.unreadContainer.setTag(null);
        this.unreadCard = (CardView) bindings[3];
        this.unreadCard.setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        this.bandGlBinding = (ChatListUserBinding) bindings[16];
        // Registering the band bindings as contained bindings makes this binding their parent.
        setContainedBinding(this.bandGlBinding);
        this.bandH2hBinding = (ChatListH2HBandBindingBase) bindings[17];
        setContainedBinding(this.bandH2hBinding);
        this.lastMessageView.setTag(null);
        this.groupNameView.setTag(null);
        this.senderNameView.setTag(null);
        this.timeView.setTag(null);
        this.typingIndicatorView.setTag(null);
        this.unreadCountView.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        this.onClickListener = new BindingClickListener(this, 1);
        // Marks everything dirty, so the first binding pass fills every view even before any VM is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40000 is the full-rebind bit and is part of every mask in executeBindings, so this
            // bit alone makes all views update. Assigning it rather than OR-ing it drops the finer
            // bits, which it already covers.
            mDirtyFlags = 0x40000L;
        }
        // The band bindings are invalidated too, since their own pass runs from executeBindingsOn
        // at the end of executeBindings.
        this.bandGlBinding.invalidateAll();
        this.bandH2hBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this row or either band still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bandGlBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bandH2hBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the binding variable id of the item view model
        if (41 == variableId) {
            setChatListItemVm((ChatListItemVM) variable);
        }
        else {
            // Any other id is not a variable of this layout, and returning false tells the caller
            // it was not applied.
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatListItemVm(ChatListItemVM ChatListItemVM) {
        // Registers the VM in local slot 2, so its property changes arrive in onFieldChange as
        // localFieldId 2 and are split into per-property bits. Passing null stops listening to the
        // previous VM.
        updateRegistration(2, ChatListItemVM);
        this.chatListItemVm = ChatListItemVM;
        synchronized(this) {
            // Bit 0x4 is in every view mask except the click listener's, so a new VM rereads all
            // of its values.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 41 changed, then schedules a binding pass
        // rather than binding at once.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both band bindings get the same lifecycle owner as the row.
        super.setLifecycleOwner(lifecycleOwner);
        this.bandGlBinding.setLifecycleOwner(lifecycleOwner);
        this.bandH2hBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from local slot N, as registered by updateRegistration, to the handler
        // that sets that slot's bit. A true return asks for a rebind; slots outside 0 to 11 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onTypingStatusChanged(fieldId);
            case 1 :
                return onUnreadCountToBeShownChanged(fieldId);
            case 2 :
                return onChatListItemVmChanged(fieldId);
            case 3 :
                return onShouldShowAnimationChanged(fieldId);
            case 4 :
                return onTypingIndicatorTextChanged(fieldId);
            case 5 :
                return onGlIxtelinTagChanged(fieldId);
            case 6 :
                return onTaggedViewEventHandlerChanged(fieldId);
            case 7 :
                return onUserGlBandVmChanged(fieldId);
            case 8 :
                return onUserH2HBandVMChanged(fieldId);
            case 9 :
                return onUnreadCountTextChanged(fieldId);
            case 10 :
                return onBandShimmerLoadingChanged(fieldId);
            case 11 :
                return onAnimStartOffsetChanged(fieldId);
        }
        return false;
    }

    private boolean onTypingStatusChanged(int fieldId) {
        // Only fieldId 0 counts, which the data binding library uses for a change of the whole
        // observable. Other ids return false and request no rebind, and every single-bit handler
        // below follows the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onUnreadCountToBeShownChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChatListItemVmChanged(int fieldId) {
        // A whole-object change on the VM sets 0x4 and refreshes everything tied to the VM. Each
        // listed property id sets one narrower bit, so only its own view is touched. For example,
        // a groupName change sets 0x1000, which matches only the 0x41004 mask, so only
        // getGroupName is read and only groupNameView is updated.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 28) {
            // groupName
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 42) {
            // lastMessageSenderName
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 43) {
            // lastMessageText
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 47) {
            // messageDrawable
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 51) {
            // muted
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 44) {
            // lastMessageTime
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Other property ids have no view in this row and trigger no rebind.
        return false;
    }

    private boolean onShouldShowAnimationChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onTypingIndicatorTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onGlIxtelinTagChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onTaggedViewEventHandlerChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onUserGlBandVmChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onUserH2HBandVMChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onUnreadCountTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onBandShimmerLoadingChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onAnimStartOffsetChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The VM may be null; every read below then falls back to null, false or 0.
        ChatListItemVM chatListItemVm = this.chatListItemVm;
        float cardElevation = 0.0F;
        long animStartOffsetValue;
        String coverPic;
        String glIxtelinTagValue;
        ChatListUserGLBandVM userGlBandVm;
        boolean animationHidden;
        int fadeInAnimation;
        Function1<NewEvents, Unit> taggedViewEventHandlerValue;
        Function1<Boolean, Unit> viewAttachedCallbackFun;
        AnimationListener animListener;
        int defaultProfilePic;
        Boolean unreadCountToBeShown;
        int timeTextColor;
        Boolean bandShimmerLoading;
        String unreadCountText;
        boolean typingStatusHidden;
        boolean canShowGLBand;
        String typingIndicatorText;
        boolean canShowH2HBand;
        boolean muted;
        Integer messageDrawable;
        Boolean shouldShowTypingStatus;
        String lastMessageText;
        boolean shimmerLoading;
        String lastMessageTime;
        String groupName;
        String lastMessageSenderName;
        ChatListH2HBandVM userH2HBandVM;
        // 0x7ffff covers every bit from 0x1 to 0x40000. With none of them set, every value keeps
        // its default and no view block below runs.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each block reads its value only when its own bit, the VM bit 0x4 or the full-rebind
            // bit 0x40000 is dirty. Skipped values get placeholders, which are never written to
            // views because the view blocks below use the same masks.
            if ((dirtyFlags & 0x40005L) != 0) {
                ObservableField typingStatusField;
                if (chatListItemVm != null) {
                    typingStatusField = chatListItemVm.getShouldShowTypingStatus();
                } else {
                    typingStatusField = null;
                }
                // Registration is renewed on every read, so if the VM now returns a different
                // field, the old field stops reporting to slot 0.
                updateRegistration(0, typingStatusField);
                if (typingStatusField != null) {
                    shouldShowTypingStatus = (Boolean) typingStatusField.get();
                } else {
                    shouldShowTypingStatus = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing flag leaves the typing
                // status hidden and the last message and sender visible.
                typingStatusHidden = !ViewDataBinding.safeUnbox(shouldShowTypingStatus);
            } else {
                shouldShowTypingStatus = null;
                typingStatusHidden = false;
            }
            long unreadFlags = dirtyFlags & 0x40006L;
            if (unreadFlags != 0) {
                ObservableField unreadCountToBeShownField;
                if (chatListItemVm != null) {
                    unreadCountToBeShownField = chatListItemVm.isUnreadCountToBeShown();
                } else {
                    unreadCountToBeShownField = null;
                }
                updateRegistration(1, unreadCountToBeShownField);
                if (unreadCountToBeShownField != null) {
                    unreadCountToBeShown = (Boolean) unreadCountToBeShownField.get();
                } else {
                    unreadCountToBeShown = null;
                }
                // The flag chooses one of two text colors and one of two card elevations. True
                // gives chat_list_text_primary on the time view and the unread elevation; false
                // gives the secondary color and the plain elevation.
                boolean showUnreadCount = ViewDataBinding.safeUnbox(unreadCountToBeShown);
                if (unreadFlags != 0) {
                    long dimenFlags;
                    long colorFlag;
                    if (showUnreadCount) {
                        dimenFlags = dirtyFlags | 0x100000L;
                        colorFlag = 0x400000L;
                    } else {
                        dimenFlags = dirtyFlags | 0x80000L;
                        colorFlag = 0x200000L;
                    }
                    dirtyFlags = dimenFlags | colorFlag;
                }
                timeTextColor = getColorFromResource(timeView, showUnreadCount ? R.color.chat_list_text_primary : R.color.chat_list_text_secondary);
                cardElevation = unreadCard.getResources().getDimension(showUnreadCount ? R.dimen.chat_list_card_elevation_unread : R.dimen.chat_list_card_elevation);
            } else {
                timeTextColor = 0;
                unreadCountToBeShown = null;
            }
            // For animation, only shouldShowAnimation (slot 3) and animStartOffset (slot 11) are
            // observed. fadeInAnimation and animListener are plain getters, refreshed only by
            // these bits or by a VM change.
            if ((dirtyFlags & 0x4080cL) != 0) {
                ObservableBoolean shouldShowAnimation;
                ObservableLong animStartOffset;
                if (chatListItemVm != null) {
                    shouldShowAnimation = chatListItemVm.getShouldShowAnimation();
                    fadeInAnimation = chatListItemVm.getFadeInAnimation();
                    animListener = chatListItemVm.getAnimListener();
                    animStartOffset = chatListItemVm.getAnimStartOffset();
                } else {
                    shouldShowAnimation = null;
                    fadeInAnimation = 0;
                    animStartOffset = null;
                    animListener = null;
                }
                updateRegistration(3, shouldShowAnimation);
                updateRegistration(11, animStartOffset);
                // A missing observable means no animation and a start offset of 0.
                boolean showAnimation = shouldShowAnimation != null ? shouldShowAnimation.get() : false;
                animStartOffsetValue = animStartOffset != null ? animStartOffset.get() : 0L;
                animationHidden = !showAnimation;
            } else {
                animStartOffsetValue = 0L;
                animationHidden = false;
                fadeInAnimation = 0;
                animListener = null;
            }
            // Plain VM properties like this one are refreshed through the property bits that
            // onChatListItemVmChanged sets, here 0x4000.
            lastMessageText = (dirtyFlags & 0x44004L) != 0 && chatListItemVm != null ? chatListItemVm.getLastMessageText() : null;
            if ((dirtyFlags & 0x40014L) != 0) {
                ObservableField typingIndicatorTextField;
                if (chatListItemVm != null) {
                    typingIndicatorTextField = chatListItemVm.getTypingIndicatorText();
                } else {
                    typingIndicatorTextField = null;
                }
                updateRegistration(4, typingIndicatorTextField);
                if (typingIndicatorTextField != null) {
                    typingIndicatorText = (String) typingIndicatorTextField.get();
                } else {
                    typingIndicatorText = null;
                }
            } else {
                typingIndicatorText = null;
            }
            // The tag and the handler are read together because the container's tagged event needs
            // both, so a change in slot 5 or slot 6 rereads both.
            if ((dirtyFlags & 0x40064L) != 0) {
                ObservableField<String> glIxtelinTag;
                ObservableField<Function1<NewEvents, Unit>> taggedViewEventHandler;
                if (chatListItemVm != null) {
                    glIxtelinTag = chatListItemVm.getGlIxtelinTag();
                    taggedViewEventHandler = chatListItemVm.getTaggedViewEventHandler();
                } else {
                    glIxtelinTag = null;
                    taggedViewEventHandler = null;
                }
                updateRegistration(5, glIxtelinTag);
                updateRegistration(6, taggedViewEventHandler);
                if (glIxtelinTag != null) {
                    glIxtelinTagValue = glIxtelinTag.get();
                } else {
                    glIxtelinTagValue = null;
                }
                if (taggedViewEventHandler != null) {
                    taggedViewEventHandlerValue = taggedViewEventHandler.get();
                } else {
                    taggedViewEventHandlerValue = null;
                }
            } else {
                glIxtelinTagValue = null;
                taggedViewEventHandlerValue = null;
            }
            // These values are rebound only on a VM change or a full rebind. With a null VM the
            // avatar gets resource 0, there is no attach callback, and both bands stay hidden.
            if ((dirtyFlags & 0x40004L) != 0 && chatListItemVm != null) {
                defaultProfilePic = chatListItemVm.getDefaultProfilePic();
                viewAttachedCallbackFun = chatListItemVm.getViewAttachedCallbackFun();
                canShowGLBand = chatListItemVm.getCanShowGLBand();
                coverPic = chatListItemVm.getCoverPic();
                canShowH2HBand = chatListItemVm.getCanShowH2HBand();
            } else {
                defaultProfilePic = 0;
                viewAttachedCallbackFun = null;
                canShowGLBand = false;
                coverPic = null;
                canShowH2HBand = false;
            }
            muted = (dirtyFlags & 0x50004L) != 0 && chatListItemVm != null ? chatListItemVm.isMuted() : false;
            groupName = (dirtyFlags & 0x41004L) != 0 && chatListItemVm != null ? chatListItemVm.getGroupName() : null;
            lastMessageSenderName = (dirtyFlags & 0x42004L) != 0 && chatListItemVm != null ? chatListItemVm.getLastMessageSenderName() : null;
            // Each band VM is observed in its own slot (7 and 8). A whole-object change on it sets
            // its bit, and the VM is handed to the band binding again through setVm.
            if ((dirtyFlags & 0x40084L) != 0) {
                if (chatListItemVm != null) {
                    userGlBandVm = chatListItemVm.getUserGlBandVm();
                } else {
                    userGlBandVm = null;
                }
                updateRegistration(7, userGlBandVm);
            } else {
                userGlBandVm = null;
            }
            if ((dirtyFlags & 0x40104L) != 0) {
                if (chatListItemVm != null) {
                    userH2HBandVM = chatListItemVm.getUserH2HBandVM();
                } else {
                    userH2HBandVM = null;
                }
                updateRegistration(8, userH2HBandVM);
            } else {
                userH2HBandVM = null;
            }
            if ((dirtyFlags & 0x40204L) != 0) {
                ObservableField unreadCountTextField;
                if (chatListItemVm != null) {
                    unreadCountTextField = chatListItemVm.getUnreadCountText();
                } else {
                    unreadCountTextField = null;
                }
                updateRegistration(9, unreadCountTextField);
                if (unreadCountTextField != null) {
                    unreadCountText = (String) unreadCountTextField.get();
                } else {
                    unreadCountText = null;
                }
            } else {
                unreadCountText = null;
            }
            if ((dirtyFlags & 0x40404L) != 0) {
                ObservableField bandShimmerLoadingField;
                if (chatListItemVm != null) {
                    bandShimmerLoadingField = chatListItemVm.isBandShimmerLoading();
                } else {
                    bandShimmerLoadingField = null;
                }
                updateRegistration(10, bandShimmerLoadingField);
                if (bandShimmerLoadingField != null) {
                    bandShimmerLoading = (Boolean) bandShimmerLoadingField.get();
                } else {
                    bandShimmerLoading = null;
                }
                // bandShimmerLoading stays nullable for the visibility call, while shimmerLoading,
                // unboxed to false on null, drives the shimmer effect.
                shimmerLoading = ViewDataBinding.safeUnbox(bandShimmerLoading);
            } else {
                bandShimmerLoading = null;
                shimmerLoading = false;
            }
            lastMessageTime = (dirtyFlags & 0x60004L) != 0 && chatListItemVm != null ? chatListItemVm.getLastMessageTime() : null;
            messageDrawable = (dirtyFlags & 0x48004L) != 0 && chatListItemVm != null ? chatListItemVm.getMessageDrawable() : null;
        } else {
            // No bit is set, so only defaults are assigned and no view block below matches.
            animStartOffsetValue = 0L;
            coverPic = null;
            glIxtelinTagValue = null;
            userGlBandVm = null;
            cardElevation = 0.0F;
            animationHidden = false;
            fadeInAnimation = 0;
            taggedViewEventHandlerValue = null;
            userH2HBandVM = null;
            viewAttachedCallbackFun = null;
            animListener = null;
            defaultProfilePic = 0;
            unreadCountToBeShown = null;
            timeTextColor = 0;
            bandShimmerLoading = null;
            unreadCountText = null;
            typingStatusHidden = false;
            canShowGLBand = false;
            typingIndicatorText = null;
            canShowH2HBand = false;
            muted = false;
            messageDrawable = null;
            shouldShowTypingStatus = null;
            lastMessageText = null;
            shimmerLoading = false;
            lastMessageTime = null;
            groupName = null;
            lastMessageSenderName = null;
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            // Avatar, attach callback and band visibility depend only on the VM itself. Each
            // band's divider and root use the same flag, so a hidden band leaves no divider.
            BindingAdaptersKt.setImagePath(this.avatarImage, coverPic, defaultProfilePic);
            BindingAdaptersKt.setAttachStateListener(this.rootLinearLayout, viewAttachedCallbackFun, null);
            BindingAdaptersKt.bindVisibility(this.glBandDivider, Boolean.valueOf(canShowGLBand));
            BindingAdaptersKt.bindVisibility(this.h2hBandDivider, Boolean.valueOf(canShowH2HBand));
            BindingAdaptersKt.bindVisibility(this.bandGlBinding.getRoot(), Boolean.valueOf(canShowGLBand));
            BindingAdaptersKt.bindVisibility(this.bandH2hBinding.getRoot(), Boolean.valueOf(canShowH2HBand));
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            BindingAdaptersKt.bindVisibility(this.muteIcon, Boolean.valueOf(muted));
        }
        if ((dirtyFlags & 0x40044L) != 0) {
            // The root gets the event handler with a null tag. The container gets glIxtelinTag
            // together with the same handler.
            BindingAdaptersKt.setTaggedViewEvent(this.rootLinearLayout, null, taggedViewEventHandlerValue);
        }
        // This block also matches 0x20, so a tag change reapplies the handler on the container
        // alone, while the root set just above is left as it is.
        if ((dirtyFlags & 0x40064L) != 0) {
            BindingAdaptersKt.setTaggedViewEvent(this.containerFrame, glIxtelinTagValue, taggedViewEventHandlerValue);
        }
        if ((dirtyFlags & 0x40006L) != 0) {
            // The unread container and the count view follow the same flag, and the card elevation
            // and time color computed above switch with it.
            BindingAdaptersKt.bindVisibility(this.unreadContainer, unreadCountToBeShown);
            this.unreadCard.setCardElevation(cardElevation);
            this.timeView.setTextColor(timeTextColor);
            BindingAdaptersKt.bindVisibility(this.unreadCountView, unreadCountToBeShown);
        }
        if ((dirtyFlags & 0x4080cL) != 0) {
            // The unread container and the count view receive the same animation resource,
            // listener and start offset.
            BindingAdaptersKt.setAnimationFile(this.unreadContainer, fadeInAnimation, animationHidden, animListener, Long.valueOf(animStartOffsetValue));
            BindingAdaptersKt.setAnimationFile(this.unreadCountView, fadeInAnimation, animationHidden, animListener, Long.valueOf(animStartOffsetValue));
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // The listener field is final, so it only needs attaching on a full rebind.
            this.unreadCard.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x40084L) != 0) {
            this.bandGlBinding.setVm(userGlBandVm);
        }
        if ((dirtyFlags & 0x40104L) != 0) {
            this.bandH2hBinding.setVm(userH2HBandVM);
        }
        if ((dirtyFlags & 0x44004L) != 0) {
            TextViewBindingAdapter.setText(this.lastMessageView, lastMessageText);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            // The last message and sender show when typingStatusHidden is true, and the typing
            // indicator shows when shouldShowTypingStatus is true, so the two are exclusive.
            BindingAdaptersKt.bindVisibility(this.lastMessageView, Boolean.valueOf(typingStatusHidden));
            BindingAdaptersKt.bindVisibility(this.senderNameView, Boolean.valueOf(typingStatusHidden));
            BindingAdaptersKt.bindVisibility(this.typingIndicatorView, shouldShowTypingStatus);
        }
        if ((dirtyFlags & 0x48004L) != 0) {
            BindingAdaptersKt.setDrawableLeft(this.lastMessageView, messageDrawable);
        }
        if ((dirtyFlags & 0x41004L) != 0) {
            TextViewBindingAdapter.setText(this.groupNameView, groupName);
        }
        if ((dirtyFlags & 0x42004L) != 0) {
            TextViewBindingAdapter.setText(this.senderNameView, lastMessageSenderName);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, lastMessageTime);
        }
        if ((dirtyFlags & 0x40014L) != 0) {
            TextViewBindingAdapter.setText(this.typingIndicatorView, typingIndicatorText);
        }
        if ((dirtyFlags & 0x40204L) != 0) {
            TextViewBindingAdapter.setText(this.unreadCountView, unreadCountText);
        }
        if ((dirtyFlags & 0x40404L) != 0) {
            BindingAdaptersKt.bindVisibility(this.shimmerLayout, bandShimmerLoading);
            BindingAdaptersKt.setShimmerEffectVisibility(this.shimmerLayout, shimmerLoading);
        }
        // The band bindings run last so they bind with the VMs just passed through setVm in this
        // pass.
        executeBindingsOn(this.bandGlBinding);
        executeBindingsOn(this.bandH2hBinding);
    }

    // Listener Stub Implementations

    @Override
    public final void onBindingClick(int sourceId, View callbackArg_0) {
        // The VM is read at click time, so after setChatListItemVm a click goes to the new VM.
        // sourceId is not checked because this row creates only one listener, with id 1.
        ChatListItemVM chatListItemVm = this.chatListItemVm;

        boolean chatListItemVmJavaLangObjectNull = (chatListItemVm != null);
        // chatListItemVm != null
        if (chatListItemVmJavaLangObjectNull) {
            ChatListItemVM.ChatListItemListener chatListItemVmHandler = chatListItemVm.getHandler();
            boolean handlerJavaLangObjectNull = chatListItemVmHandler != null;

            // With no VM or no handler, the click does nothing.
            if (handlerJavaLangObjectNull) {
                chatListItemVmHandler.onChatListItemClick(
                        chatListItemVm);
            }
        }
    }
}
