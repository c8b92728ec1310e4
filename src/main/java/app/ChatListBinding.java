package app;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import o.CustomTextViewBindingBase;

/**
 * Binding of fragment_chat_list (the chat list screen), in the generated shape: the views
 * app/ChatListBindingImpl binds (create-group button, error state, swipe-to-refresh, the paged
 * list) and its view model variable chatListVM (5).
 */
public abstract class ChatListBinding extends ViewDataBinding {
    public final FloatingActionButton createGroupButton;
    public final CustomTextViewBindingBase errorState;
    public final CustomSwipeToRefresh swipeToRefresh;
    public final PaginationRecyclerView chatListView;
    protected ChatListVM viewModel;

    protected ChatListBinding(DataBindingComponent component, View root, int localFieldCount,
            FloatingActionButton createGroupButton, CustomTextViewBindingBase errorState,
            CustomSwipeToRefresh swipeToRefresh, PaginationRecyclerView chatListView) {
        super(component, root, localFieldCount);
        this.createGroupButton = createGroupButton;
        this.errorState = errorState;
        this.swipeToRefresh = swipeToRefresh;
        this.chatListView = chatListView;
    }

    public ChatListVM getViewModel() {
        return viewModel;
    }
}
