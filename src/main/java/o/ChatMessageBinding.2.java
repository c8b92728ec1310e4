/*
 * Data binding for one chat message row that copies values from a ChatMessageVM into the root
 * LinearLayout, the message and timestamp text views and an included reactions layout. Setters and
 * observable callbacks only set bits in dirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and reapplies just the view groups they cover.
 * Three local observables are tracked by id: 0 for the highlight ObservableBoolean, 1 for the view
 * model and 2 for its reactions. The included reactions binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package o;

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
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public class ChatMessageBinding extends AbstractChatMessageBinding {

  /**
   * Five binding slots: the root in slot 0 holds the included reactions layout bound to slot 3,
   * and the container view is mapped to slot 4.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // views
  private final LinearLayout rootLayout;
  private final LayoutChatMessageReactionsBinding reactionsBinding;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"},
        new int[]{3}, new int[]{2131558802});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 4);
  }

  /**
   * Bits: 0x1 highlight value, 0x2 view model set or wholly changed, 0x4 reactions, 0x8 view-model
   * field id 48, 0x10 invalidate all. The constructor's invalidateAll replaces the initial value
   * with 0x10.
   */
  private long dirtyFlags = -1;

  public ChatMessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ChatMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the count of local observable ids handled by onFieldChange; slots 1 and 2 become the
    // message and timestamp text views.
    super(bindingComponent, root, 3
        , (LinkableCustomTextView) bindings[1]
        , (CustomTextView) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tags mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[3];
    // Attaches the included binding to this one, so rebind requests from it go through this
    // binding.
    setContainedBinding(this.reactionsBinding);
    this.messageText.setTag(null);
    this.timestampText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x10L;
    }
    reactionsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending when any bit of this binding is set or the included reactions binding still has
    // work.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (reactionsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 6 is accepted; any other id returns false.
    if (6 == variableId) {
      setChatMessageVM((ChatMessageVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChatMessageVM(ChatMessageVM ChatMessageVM) {
    // Local id 1 observes the new view model and drops the observer on the previous one.
    updateRegistration(1, ChatMessageVM);
    this.chatMessageVM = ChatMessageVM;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    reactionsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeMessageHighlight(fieldId);
      case 1:
        return onChangeChatMessageVM(fieldId);
      case 2:
        return onChangeReactions(fieldId);
    }
    return false;
  }

  private boolean onChangeMessageHighlight(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Field id 0 marks 0x2, which reruns every group; field id 48 marks only 0x8, which reruns the
   * highlight group alone.
   */
  private boolean onChangeChatMessageVM(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 48) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeReactions(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes and clears the flags under the lock, so changes that arrive during this pass set fresh
    // bits for a later pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int tagID = 0;
    boolean messageHighLightNeeded = false;
    long messageHighlightDuration = 0L;
    IMessageViewTouchListener onMessageLongPress = null;
    int hightlightDrawble = 0;
    IMessage IMessage = null;
    String readableTimestamp = null;
    boolean messageHighlightValue = false;
    ObservableBoolean messageHighlight = null;
    LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
    Animator.AnimatorListener animatorListener = null;
    ChatReactionsVM reactions = null;
    String message = null;

    ChatMessageVM ChatMessageVM = chatMessageVM;
    // 0x1f is the union of the three groups: 0x12 for text, listeners and tag, 0x1b for highlight
    // and 0x16 for reactions; each includes 0x2 and 0x10.
    if ((0x1fL & dirtyFlags) != 0) {
      if ((dirtyFlags & 0x12L) != 0) {
        // A null view model leaves every value at its default, so views receive null text and null
        // listeners.
        if (ChatMessageVM != null) {
          // read ChatMessageVM.tagID
          tagID = ChatMessageVM.getTagID();
          // read ChatMessageVM.IMessage
          IMessage = ChatMessageVM.getIMessage();
          // read ChatMessageVM.viewLongPressListener
          onMessageLongPress = ChatMessageVM.getViewLongPressListener();
          // read ChatMessageVM.onLinkClickListener
          onLinkClickListener = ChatMessageVM.getOnLinkClickListener();
        }


        if (IMessage != null) {
          // read IMessage.message
          message = IMessage.getMessage();
          // read IMessage.readableTimestamp
          readableTimestamp = IMessage.getReadableTimestamp();
        }
      }
      if ((dirtyFlags & 0x1bL) != 0) {
        if (ChatMessageVM != null) {
          // read ChatMessageVM.messageHighLightNeeded
          messageHighLightNeeded = ChatMessageVM.isMessageHighLightNeeded();
          // read ChatMessageVM.messageHighlight
          messageHighlight = ChatMessageVM.isMessageHighlight();
          // read ChatMessageVM.hightlightDrawble
          hightlightDrawble = ChatMessageVM.getHightlightDrawble();
          // read ChatMessageVM.messageHighlightDuration
          messageHighlightDuration = ChatMessageVM.getMessageHighlightDuration();
          // read ChatMessageVM.animatorListener
          animatorListener = ChatMessageVM.getAnimatorListener();
        }
        // Registered again on each highlight pass, so a new ObservableBoolean from the view model
        // is observed and the old one is dropped; null removes the observer.
        updateRegistration(0, messageHighlight);


        if (messageHighlight != null) {
          // read ChatMessageVM.messageHighlight.get()
          messageHighlightValue = messageHighlight.get();
        }
      }
      if ((dirtyFlags & 0x16L) != 0) {
        if (ChatMessageVM != null) {
          // read ChatMessageVM.reactions
          reactions = ChatMessageVM.getReactions();
        }

        // Same re-registration for reactions under local id 2.
        updateRegistration(2, reactions);
      }
    }
    if ((0x12L & dirtyFlags) != 0) {
      ChatMessageBindingAdapters.setTouchListener(this.rootLayout, onMessageLongPress);
      ChatMessageBindingAdapters.bindMessageTag(this.rootLayout, ChatMessageVM, tagID);
      TextViewBindingAdapter.setText(this.messageText, message);
      LinkBindingAdapters.setOnLinkClickListener(this.messageText, onLinkClickListener);
      TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
    }
    if ((0x1bL & dirtyFlags) != 0) {
      ChatMessageBindingAdapters.setMessageHighlight(this.rootLayout, getColorFromResource(this.rootLayout, 2131099702), getColorFromResource(this.rootLayout, 2131100818), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlightValue, hightlightDrawble);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      this.reactionsBinding.setReactionsVM(reactions);
    }
    // Runs the included binding's pending work after its view model was set above.
    executeBindingsOn(reactionsBinding);
  }
}
