package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

/** Data-binding base of a reactions sheet page (o/ChatReactionListingBinding): its loader, its list, its model. */
public abstract class BaseChatReactionListingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final PaginationRecyclerView recyclerView;
    @Bindable
    protected ChatReactionListingVM mViewModel;

    protected BaseChatReactionListingBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar progressBar, PaginationRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
