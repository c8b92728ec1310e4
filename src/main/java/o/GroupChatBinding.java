/*
 * Binds a GroupChatVM to the group chat screen and its five included layouts: toolbar,
 * leaderboard, chat window, exit/block panel and input bar. All state lives in the mDirtyFlags
 * bitmask. Bits 0–17 match the observable fields registered through updateRegistration under the
 * same ids, bit 18 is the view-model variable and bit 19 is full invalidation. setGroupChatVM,
 * onFieldChange and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears the mask, recomputes only the dirty branches, pushes the values into views and child
 * bindings, and finally runs the child bindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.garmeza.design.textview.D11TextView;

public class GroupChatBinding extends AbstractGroupChatBinding {
  /**
   * Describes which child layouts are inflated as included bindings and at which slots of the
   * mapped-views array they land.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEWS_WITH_IDS = null;
  
  /**
   * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it. Every read and
   * write of this mask is done while synchronized on this binding.
   */
  private long mDirtyFlags = -1L;
  
  private final core.GroupChatBinding toolbarGroupChat;
  
  private final LayoutChatExitAndBlockUserBinding exitAndBlockUser;
  
  private final D11TextView groupJoinMessage;
  
  private final FrameLayout inputBarContainer;
  
  static {
    // Fourteen slots, matching the count passed to mapBindings; slots 9–13 hold included bindings
    // rather than plain views.
    INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    // Slot 0 is the root, which directly includes the leaderboard (slot 10) and the chat window
    // (slot 11). Slots 1, 2 and 3 are containers for the toolbar (9), the exit/block panel (12)
    // and the input bar (13).
    INCLUDES.setIncludes(0, new String[] { "layout_group_leaderboard", "layout_chat_window" }, new int[] { 10, 11 }, new int[] { R.layout.layout_group_leaderboard, R.layout.layout_chat_window });
    INCLUDES.setIncludes(1, new String[] { "toolbar_group_chat" }, new int[] { 9 }, new int[] { R.layout.toolbar_group_chat });
    INCLUDES.setIncludes(2, new String[] { "layout_chat_exit_and_block_user" }, new int[] { 12 }, new int[] { R.layout.layout_chat_exit_and_block_user });
    INCLUDES.setIncludes(3, new String[] { "layout_chat_input_bar" }, new int[] { 13 }, new int[] { R.layout.layout_chat_input_bar });
  }
  
  public GroupChatBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings walks the inflated view tree and fills a 14-element array by slot, which the
    // private constructor then casts position by position.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 14, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private GroupChatBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 18 passed up is the number of local observable field ids, 0 through 17, that
    // onFieldChange and updateRegistration use.
    super(paramDataBindingComponent, paramView, 18, (LinearLayout)paramArrayOfObject[1], (androidx.constraintlayout.widget.ConstraintLayout)paramArrayOfObject[0], (FrameLayout)paramArrayOfObject[3], (FrameLayout)paramArrayOfObject[2], (GroupLeaderboardBinding)paramArrayOfObject[10], (ChatWindowBinding)paramArrayOfObject[11], (internal.ChatWindowInputBarBaseBinding)paramArrayOfObject[13], (ChatReactionOverlayView)paramArrayOfObject[8], (D11TextView)paramArrayOfObject[5], (D11TextView)paramArrayOfObject[6]);
    // Clearing the tags removes the binding markers left on the inflated views, so each view is
    // left with a null tag.
    this.rootLayout.setTag(null);
    this.toolbarContainer.setTag(null);
    this.inputBarFrame.setTag(null);
    this.exitAndContinueButton.setTag(null);
    setContainedBinding(this.groupLeaderboard);
    setContainedBinding(this.chatWindow);
    setContainedBinding(this.chatInputBar);
    this.reactionOverlay.setTag(null);
    // Slots 9, 12, 4 and 7 are stored here instead of in the superclass. Each child binding must
    // be registered with setContainedBinding so it shares this binding's lifecycle.
    this.toolbarGroupChat = (core.GroupChatBinding)paramArrayOfObject[9];
    setContainedBinding(this.toolbarGroupChat);
    this.exitAndBlockUser = (LayoutChatExitAndBlockUserBinding)paramArrayOfObject[12];
    setContainedBinding(this.exitAndBlockUser);
    this.inputBarContainer = (FrameLayout)paramArrayOfObject[4];
    this.inputBarContainer.setTag(null);
    this.groupJoinMessage = (D11TextView)paramArrayOfObject[7];
    this.groupJoinMessage.setTag(null);
    this.groupFrozenMessage.setTag(null);
    this.muteMessage.setTag(null);
    setRootTag(paramView);
    // Marks everything dirty, so the first executeBindings applies every value, even while the
    // view model is still null.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // bit 19 marks every binding as dirty
      this.mDirtyFlags = 524288L;
    } 
    // Children are invalidated after the local flag is set, so one requestRebind covers the parent
    // and all five included layouts.
    this.toolbarGroupChat.invalidateAll();
    this.groupLeaderboard.invalidateAll();
    this.chatWindow.invalidateAll();
    this.exitAndBlockUser.invalidateAll();
    this.chatInputBar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Own flags are checked under the lock first. Children are queried only when this binding
      // has nothing pending, and the first pending child short-circuits the rest.
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.toolbarGroupChat.hasPendingBindings())
      return true; 
    if (this.groupLeaderboard.hasPendingBindings())
      return true; 
    if (this.chatWindow.hasPendingBindings())
      return true; 
    if (this.exitAndBlockUser.hasPendingBindings())
      return true; 
    if (this.chatInputBar.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    boolean bool = true;
    // Only variable id 24 is accepted; any other id returns false so the caller knows this layout
    // has no such variable.
    if (24 == paramInt) {
      setGroupChatVM((GroupChatVM)paramObject);
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public void setGroupChatVM(GroupChatVM paramGroupChatVM) {
    this.mGroupChatVM = paramGroupChatVM;
    synchronized (this) {
      // Bit 18 (0x40000) is part of every branch mask in executeBindings, so a new view model
      // refreshes every derived value.
      this.mDirtyFlags |= 0x40000L;
    } 
    // Listeners on property 24 are notified before the rebind is scheduled.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Each included binding gets the same owner, so observers inside the children follow the
    // screen's lifecycle.
    this.toolbarGroupChat.setLifecycleOwner(paramLifecycleOwner);
    this.groupLeaderboard.setLifecycleOwner(paramLifecycleOwner);
    this.chatWindow.setLifecycleOwner(paramLifecycleOwner);
    this.exitAndBlockUser.setLifecycleOwner(paramLifecycleOwner);
    this.chatInputBar.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Each case maps a local field id to the handler that sets bit 1 << id. For example, id 9
    // (can-send flag) sets 0x200, which the 0xC0200 branch below reads.
    switch (paramInt1) {
      default:
        return false;
      case 17:
        return onReactionsChanged(paramInt2);
      case 16:
        return onUnusedFlag16Changed(paramInt2);
      case 15:
        return onShowUserMutedChanged(paramInt2);
      case 14:
        return onExitOrContinueVmChanged(paramInt2);
      case 13:
        return onShowGroupFrozenChanged(paramInt2);
      case 12:
        return onBaseChatWindowVmChanged(paramInt2);
      case 11:
        return onUserMemberChanged(paramInt2);
      case 10:
        return onMuteMessageChanged(paramInt2);
      case 9:
        return onCanSendMessageChanged(paramInt2);
      case 8:
        return onUnusedFlag8Changed(paramInt2);
      case 7:
        return onLeaderboardVisibilityChanged(paramInt2);
      case 6:
        return onShouldShowExitAndContinueChanged(paramInt2);
      case 5:
        return onUnusedFlag5Changed(paramInt2);
      case 4:
        return onExitOrContinueChanged(paramInt2);
      case 3:
        return onShouldShowReactionChanged(paramInt2);
      case 2:
        return onChatWindowVmChanged(paramInt2);
      case 1:
        return onLongPressOptionChanged(paramInt2);
      case 0:
        break;
    } 
    return onInputBarVmChanged(paramInt2);
  }
  
  private boolean onInputBarVmChanged(int paramInt) {
    // Only a change reported with property id 0 marks the bit and returns true. Any other property
    // id returns false and requests no rebind. The other handlers below follow the same pattern
    // with their own bit.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onLongPressOptionChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChatWindowVmChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onShouldShowReactionChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onExitOrContinueChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onUnusedFlag5Changed(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onShouldShowExitAndContinueChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onLeaderboardVisibilityChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onUnusedFlag8Changed(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onCanSendMessageChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x200L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onMuteMessageChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x400L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onUserMemberChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x800L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onBaseChatWindowVmChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1000L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onShowGroupFrozenChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2000L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onExitOrContinueVmChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4000L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onShowUserMutedChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8000L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onUnusedFlag16Changed(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10000L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onReactionsChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20000L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    long l;
    synchronized (this) {
      // The mask is copied and cleared under the lock, so a change arriving while bindings run
      // sets fresh bits and causes another pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    GroupChatVM groupChatVM = this.mGroupChatVM;
    boolean showReaction;
    BaseChatWindowVM baseChatWindowVM;
    ChatWindowInputBarVM chatWindowInputBarVM;
    int inputBarVisibility;
    Boolean showExitAndContinue;
    ExitOrContinueGroupVM exitOrContinueGroupVM;
    GroupLeaderboardVM groupLeaderboardVM;
    Boolean leaderboardVisible;
    ReactionViewPositionData reactionPosition;
    androidx.databinding.ObservableArrayList<shared.Reaction> observableArrayList;
    boolean cannotSendMessage;
    boolean notGroupMember;
    CharSequence charSequence;
    Boolean showUserMuted;
    Boolean showGroupFrozen;
    IChatReactionOverlayListener iChatReactionOverlayListener;
    // The mask covers bits 0–4, 6, 7, 9–15 and 17–19. A pass where only bits outside it are set
    // skips every read and keeps the defaults in the final else branch.
    if ((l & 0xEFEDFL) != 0L) {
      // Bit 0 is the input-bar view model itself; re-registering under id 0 moves the observer
      // onto whichever object the view model now returns.
      if ((l & 0xC0001L) != 0L) {
        if (groupChatVM != null) {
          chatWindowInputBarVM = groupChatVM.getChatInpurBarVM();
        } else {
          chatWindowInputBarVM = null;
        } 
        // updateRegistration with null drops any earlier observer on id 0; with an object it makes
        // that object's changes arrive as onFieldChange(0, ...).
        updateRegistration(0, chatWindowInputBarVM);
      } else {
        chatWindowInputBarVM = null;
      } 
      // Bits 2, 4, 6 and 14 all depend on the chat-window view model, so it is fetched and
      // registered once for both nested branches.
      if ((l & 0xC4054L) != 0L) {
        BaseChatWindowVM chatWindowVM;
        if (groupChatVM != null) {
          chatWindowVM = groupChatVM.getChatWindowVM();
        } else {
          chatWindowVM = null;
        } 
        updateRegistration(2, chatWindowVM);
        // Bit 6 is the exit-and-continue visibility field. If the view model or the field is null,
        // showExitAndContinue stays null.
        if ((l & 0xC0044L) != 0L) {
          androidx.databinding.ObservableField<Boolean> shouldShowExitAndContinueBtn;
          if (chatWindowVM != null) {
            shouldShowExitAndContinueBtn = chatWindowVM.getShouldShowExitAndContinueBtn();
          } else {
            shouldShowExitAndContinueBtn = null;
          } 
          updateRegistration(6, shouldShowExitAndContinueBtn);
          if (shouldShowExitAndContinueBtn != null) {
            showExitAndContinue = shouldShowExitAndContinueBtn.get();
          } else {
            showExitAndContinue = null;
          } 
        } else {
          showExitAndContinue = null;
        } 
        if ((l & 0xC4014L) != 0L) {
          androidx.databinding.ObservableField<ExitOrContinueGroupVM> exitOrContinueGroupVMField;
          if (chatWindowVM != null) {
            exitOrContinueGroupVMField = chatWindowVM.getExitOrContinueGroupVM();
          } else {
            exitOrContinueGroupVMField = null;
          } 
          updateRegistration(14, exitOrContinueGroupVMField);
          if (exitOrContinueGroupVMField != null) {
            exitOrContinueGroupVM = exitOrContinueGroupVMField.get();
          } else {
            exitOrContinueGroupVM = null;
          } 
          // Both the ObservableField holding the exit view model (id 14) and the view model it
          // currently holds (id 4) are observed, so replacing or mutating either triggers a
          // rebind.
          updateRegistration(4, exitOrContinueGroupVM);
        } else {
          exitOrContinueGroupVM = null;
        } 
      } else {
        exitOrContinueGroupVM = null;
        showExitAndContinue = null;
      } 
      // Bit 9 drives two outputs at once: the input bar's visibility and the container shown in
      // its place.
      long canSendDirtyFlags = l & 0xC0200L;
      if (canSendDirtyFlags != 0L) {
        androidx.databinding.ObservableField canUserSendMessage;
        if (groupChatVM != null) {
          canUserSendMessage = groupChatVM.getCanUserSendMessage();
        } else {
          canUserSendMessage = null;
        } 
        updateRegistration(9, canUserSendMessage);
        // safeUnbox turns a null field or a null value into false.
        boolean canSend = androidx.databinding.ViewDataBinding.safeUnbox((canUserSendMessage != null) ? (Boolean)canUserSendMessage.get() : null);
        // Bit 21 records canSend true and bit 20 records false, only in the local copy l;
        // mDirtyFlags is not changed.
        if (canSendDirtyFlags != 0L)
          l |= canSend ? 2097152L : 1048576L; 
        cannotSendMessage = !canSend;
        // 8 and 0 are View.GONE and View.VISIBLE. Example: value null → canSend false → bar GONE
        // and cannotSendMessage true, so inputBarContainer is shown.
        if (!canSend) {
          inputBarVisibility = 8;
        } else {
          inputBarVisibility = 0;
        } 
      } else {
        cannotSendMessage = false;
        inputBarVisibility = 0;
      } 
      // The leaderboard view model is read but not registered. Only its band-visibility field (id
      // 7) is observed.
      if ((l & 0xC0080L) != 0L) {
        if (groupChatVM != null) {
          groupLeaderboardVM = groupChatVM.getGroupLeaderboardVM();
        } else {
          groupLeaderboardVM = null;
        } 
        androidx.databinding.ObservableField<Boolean> leaderboardEntryPointBandVisibility;
        if (groupLeaderboardVM != null) {
          leaderboardEntryPointBandVisibility = groupLeaderboardVM.getLeaderboardEntryPointBandVisibility();
        } else {
          leaderboardEntryPointBandVisibility = null;
        } 
        updateRegistration(7, leaderboardEntryPointBandVisibility);
        if (leaderboardEntryPointBandVisibility != null) {
          leaderboardVisible = leaderboardEntryPointBandVisibility.get();
        } else {
          leaderboardVisible = null;
        } 
      } else {
        groupLeaderboardVM = null;
        leaderboardVisible = null;
      } 
      // Bit 10 carries the mute message text. It is a raw ObservableField, so the value is cast to
      // CharSequence.
      if ((l & 0xC0400L) != 0L) {
        androidx.databinding.ObservableField muteMessageText;
        if (groupChatVM != null) {
          muteMessageText = groupChatVM.getMuteMessageText();
        } else {
          muteMessageText = null;
        } 
        updateRegistration(10, muteMessageText);
        if (muteMessageText != null) {
          charSequence = (CharSequence)muteMessageText.get();
        } else {
          charSequence = null;
        } 
      } else {
        charSequence = null;
      } 
      if ((l & 0xC0800L) != 0L) {
        androidx.databinding.ObservableField userMemberOfGroup;
        if (groupChatVM != null) {
          userMemberOfGroup = groupChatVM.isUserMemberOfGroup();
        } else {
          userMemberOfGroup = null;
        } 
        updateRegistration(11, userMemberOfGroup);
        // Negated after safeUnbox, so an absent membership value counts as not a member and shows
        // the join message.
        notGroupMember = !androidx.databinding.ViewDataBinding.safeUnbox((userMemberOfGroup != null) ? (Boolean)userMemberOfGroup.get() : null);
      } else {
        notGroupMember = false;
      } 
      // Bits 1, 3, 12 and 17 all come from the base chat-window view model, fetched and registered
      // once under id 12.
      if ((l & 0xE100AL) != 0L) {
        if (groupChatVM != null) {
          baseChatWindowVM = groupChatVM.getBaseChatWindowVM();
        } else {
          baseChatWindowVM = null;
        } 
        updateRegistration(12, baseChatWindowVM);
        // The long-press position (id 1) and the show-reaction flag (id 3) are read together
        // because showReactionView below needs both.
        if ((l & 0xC100AL) != 0L) {
          androidx.databinding.ObservableBoolean shouldShowReaction;
          androidx.databinding.ObservableField<ReactionViewPositionData> longPressOption;
          if (baseChatWindowVM != null) {
            longPressOption = baseChatWindowVM.getLongPressOption();
            shouldShowReaction = baseChatWindowVM.getShouldShowReaction();
          } else {
            shouldShowReaction = null;
            longPressOption = null;
          } 
          updateRegistration(1, longPressOption);
          updateRegistration(3, shouldShowReaction);
          reactionPosition = (longPressOption != null) ? longPressOption.get() : null;
          if (shouldShowReaction != null) {
            showReaction = shouldShowReaction.get();
          } else {
            showReaction = false;
          } 
        } else {
          reactionPosition = null;
          showReaction = false;
        } 
        // The overlay listener is not observable, so it is re-read only when the base view model
        // itself (bit 12) or the root variable changes.
        if ((l & 0xC1000L) != 0L && baseChatWindowVM != null) {
          iChatReactionOverlayListener = baseChatWindowVM.getReactionOverlayListener();
        } else {
          iChatReactionOverlayListener = null;
        } 
        // The reaction list is registered as id 17, so additions and removals in the
        // ObservableArrayList set bit 17 and refresh the overlay's available reactions.
        if ((l & 0xE1000L) != 0L) {
          if (baseChatWindowVM != null) {
            observableArrayList = baseChatWindowVM.getReactions();
          } else {
            observableArrayList = null;
          } 
          updateRegistration(17, observableArrayList);
        } else {
          observableArrayList = null;
        } 
      } else {
        iChatReactionOverlayListener = null;
        baseChatWindowVM = null;
        reactionPosition = null;
        observableArrayList = null;
        showReaction = false;
      } 
      // Bit 13 carries a nullable Boolean that bindVisibility receives as is.
      if ((l & 0xC2000L) != 0L) {
        androidx.databinding.ObservableField showGroupFrozenMessage;
        if (groupChatVM != null) {
          showGroupFrozenMessage = groupChatVM.getShowGroupFrozenMessage();
        } else {
          showGroupFrozenMessage = null;
        } 
        updateRegistration(13, showGroupFrozenMessage);
        if (showGroupFrozenMessage != null) {
          showGroupFrozen = (Boolean)showGroupFrozenMessage.get();
        } else {
          showGroupFrozen = null;
        } 
      } else {
        showGroupFrozen = null;
      } 
      // Bit 15 drives the visibility of the same muteMessage view whose text bit 10 sets.
      if ((l & 0xC8000L) != 0L) {
        androidx.databinding.ObservableField showUserMutedMessage;
        if (groupChatVM != null) {
          showUserMutedMessage = groupChatVM.getShowUserMutedMessage();
        } else {
          showUserMutedMessage = null;
        } 
        updateRegistration(15, showUserMutedMessage);
        if (showUserMutedMessage != null) {
          showUserMuted = (Boolean)showUserMutedMessage.get();
        } else {
          showUserMuted = null;
        } 
      } else {
        showUserMuted = null;
      } 
    } else {
      // Defaults used when no relevant bit is dirty; the view updates below are also masked, so
      // these values are never written to views on such a pass.
      showReaction = false;
      baseChatWindowVM = null;
      iChatReactionOverlayListener = null;
      chatWindowInputBarVM = null;
      inputBarVisibility = 0;
      showExitAndContinue = null;
      exitOrContinueGroupVM = null;
      groupLeaderboardVM = null;
      leaderboardVisible = null;
      showGroupFrozen = null;
      reactionPosition = null;
      observableArrayList = null;
      cannotSendMessage = false;
      notGroupMember = false;
      charSequence = null;
      showUserMuted = null;
    } 
    // Each view update repeats the mask of the branch that computed its value, so a value that was
    // not recomputed never overwrites a view.
    if ((l & 0xC0044L) != 0L)
      common.BindingAdaptersKt.bindVisibility(this.exitAndContinueButton, showExitAndContinue); 
    if ((l & 0xC0080L) != 0L) {
      common.BindingAdaptersKt.bindVisibility(this.groupLeaderboard.getRoot(), leaderboardVisible);
      // safeUnbox turns a null visibility into false, so the overlay gets no vertical offset when
      // the leaderboard band's state is unknown.
      this.reactionOverlay.setAddVerticalOffset(safeUnbox(leaderboardVisible));
    } 
    // Only a new root view model or a full invalidation passes the view model on to the toolbar
    // and the leaderboard.
    if ((l & 0xC0000L) != 0L) {
      this.groupLeaderboard.setVm(groupLeaderboardVM);
      this.toolbarGroupChat.setViewModel(groupChatVM);
    } 
    // The chat window and the overlay listener change together whenever the base view model is
    // re-read.
    if ((l & 0xC1000L) != 0L) {
      this.chatWindow.setViewModel(baseChatWindowVM);
      ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlay, iChatReactionOverlayListener);
    } 
    // The two calls are complementary: exactly one of the input bar and inputBarContainer is
    // visible for a given canSend.
    if ((l & 0xC0200L) != 0L) {
      this.chatInputBar.getRoot().setVisibility(inputBarVisibility);
      common.BindingAdaptersKt.bindVisibility(this.inputBarContainer, Boolean.valueOf(cannotSendMessage));
    } 
    // The input bar view model is handed over after visibility is set, under its own bit 0.
    if ((l & 0xC0001L) != 0L)
      this.chatInputBar.setViewModel(chatWindowInputBarVM); 
    if ((l & 0xE1000L) != 0L)
      ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, observableArrayList); 
    // The overlay is shown or hidden from showReaction whenever bit 3 or the base view model
    // changes.
    if ((l & 0xC1008L) != 0L)
      common.BindingAdaptersKt.bindVisibility(this.reactionOverlay, Boolean.valueOf(showReaction)); 
    // Unlike the visibility call above, this also depends on bit 1, so a new long-press position
    // repositions the reaction view.
    if ((l & 0xC100AL) != 0L)
      ChatReactionOverlayViewKt.showReactionView(this.reactionOverlay, reactionPosition, showReaction); 
    // The exit/block panel gets whichever view model the field currently holds, or null.
    if ((l & 0xC4014L) != 0L)
      this.exitAndBlockUser.setViewModel(exitOrContinueGroupVM); 
    if ((l & 0xC0800L) != 0L)
      common.BindingAdaptersKt.bindVisibility(this.groupJoinMessage, Boolean.valueOf(notGroupMember)); 
    if ((l & 0xC2000L) != 0L)
      common.BindingAdaptersKt.bindVisibility(this.groupFrozenMessage, showGroupFrozen); 
    // The text is set even while the view is hidden, so it is already current when bit 15 shows
    // it.
    if ((l & 0xC0400L) != 0L)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.muteMessage, charSequence); 
    if ((l & 0xC8000L) != 0L)
      common.BindingAdaptersKt.bindVisibility(this.muteMessage, showUserMuted); 
    // Child bindings run last, after this pass has handed them their view models, so they bind
    // against the new values in the same frame.
    executeBindingsOn(this.toolbarGroupChat);
    executeBindingsOn(this.groupLeaderboard);
    executeBindingsOn(this.chatWindow);
    executeBindingsOn(this.exitAndBlockUser);
    executeBindingsOn(this.chatInputBar);
  }
}
