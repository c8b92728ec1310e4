package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionItemVM;

import common.BindingAdaptersKt;
import shared.Reaction;

/**
 * Binding of adapter_chat_bubble_reaction_item (one reaction bubble under a chat message, the item
 * layout of ChatReactionsVM's item binding), in the generated shape: variable obj (53) is the
 * bubble's ChatReactionItemVM. It shows the reaction's drawable, is selected when it is the user's
 * own reaction, and a tap or a long press goes to the item's handler (the message's
 * reactionListener).
 */
public class AdapterChatBubbleReactionItemBinding extends ViewDataBinding {
    public final ImageView reactionImage;
    private ChatReactionItemVM obj;
    private long mDirtyFlags = -1L;

    public AdapterChatBubbleReactionItemBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private AdapterChatBubbleReactionItemBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 2);
        reactionImage = (ImageView) views[0];
        reactionImage.setTag(null);
        setRootTag(view);
        reactionImage.setOnClickListener(v -> {
            ChatReactionItemVM vm = obj;
            if (vm != null && vm.getHandler() != null) vm.getHandler().onReactionClicked(v, vm);
        });
        reactionImage.setOnLongClickListener(v -> {
            ChatReactionItemVM vm = obj;
            return vm != null && vm.getHandler() != null && vm.getHandler().onReactionLongClicked();
        });
        invalidateAll();
    }

    public void setObj(ChatReactionItemVM obj) {
        this.obj = obj;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 53) return false;
        setObj((ChatReactionItemVM) value);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ChatReactionItemVM vm = obj;
        updateRegistration(0, vm != null ? vm.getReaction() : null);
        updateRegistration(1, vm != null ? vm.isSelfReaction() : null);
        Reaction reaction = vm != null ? vm.getReaction().get() : null;
        if (reaction != null) BindingAdaptersKt.setDrawableResource(reactionImage, reaction.getDrawable());
        reactionImage.setSelected(vm != null && vm.isSelfReaction().get());
    }
}
