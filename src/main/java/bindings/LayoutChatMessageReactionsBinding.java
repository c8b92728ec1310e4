package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;
import common.ItemListAdapter;

/**
 * Binding of layout_chat_message_reactions (the reactions under a chat message row, included by the
 * rows' bindings), in the generated shape: variable reactionData (66) is the row's ChatReactionsVM;
 * its bubbles (the model's item binding) and the count, shown above one reaction.
 */
public class LayoutChatMessageReactionsBinding extends ViewDataBinding {
    public final RecyclerView reactionList;
    public final D11TextView countText;
    private final ItemListAdapter<Object> adapter = new ItemListAdapter<>();
    private ChatReactionsVM reactions;
    private long mDirtyFlags = -1L;

    public LayoutChatMessageReactionsBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    private LayoutChatMessageReactionsBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 2);
        ((View) views[0]).setTag(null);
        reactionList = (RecyclerView) views[1];
        reactionList.setTag(null);
        reactionList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        reactionList.setAdapter(adapter);
        countText = (D11TextView) views[2];
        countText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setReactions(ChatReactionsVM reactions) {
        this.reactions = reactions;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 66) return false;
        setReactions((ChatReactionsVM) value);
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
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatReactionsVM vm = reactions;
        updateRegistration(0, vm != null ? vm.getCountText() : null);
        updateRegistration(1, vm != null ? vm.getCountVisibility() : null);
        if ((dirty & 12L) != 0 && vm != null) {
            adapter.setItemBinding(vm.getItemBinding());
            adapter.setItems(vm.getReactions());
        }
        countText.setText(vm != null ? vm.getCountText().get() : null);
        BindingAdaptersKt.bindVisibility(countText, vm != null ? vm.getCountVisibility().get() : null);
    }
}
