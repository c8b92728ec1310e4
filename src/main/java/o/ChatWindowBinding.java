package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding base of layout_chat_window (the message list of a chat window, its paging rows, error
 * state, typing line and unread count); ChatWindowBindingImpl is the generated implementation.
 */
public abstract class ChatWindowBinding extends ViewDataBinding {
    public final PaginationProgressBinding bottomPagination;
    public final FloatingActionButton scrollToBottomButton;
    public final FrameLayout errorContainer;
    public final DreamRecyclerView chatRecyclerView;
    public final PaginationProgressBinding topPagination;
    public final D11TextView typingIndicator;
    public final CustomTextView unreadCountText;

    @Bindable
    protected BaseChatWindowVM mViewModel;

    protected ChatWindowBinding(Object bindingComponent, View root, int localFieldCount,
            PaginationProgressBinding bottomPagination, FloatingActionButton scrollToBottomButton,
            FrameLayout errorContainer, DreamRecyclerView chatRecyclerView, PaginationProgressBinding topPagination,
            D11TextView typingIndicator, CustomTextView unreadCountText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomPagination = bottomPagination;
        this.scrollToBottomButton = scrollToBottomButton;
        this.errorContainer = errorContainer;
        this.chatRecyclerView = chatRecyclerView;
        this.topPagination = topPagination;
        this.typingIndicator = typingIndicator;
        this.unreadCountText = unreadCountText;
    }

    public abstract void setViewModel(BaseChatWindowVM viewModel);

    public BaseChatWindowVM getViewModel() {
        return mViewModel;
    }
}
