package common;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

/**
 * Binding of layout_chat_empty_state (the chat list's empty state), in the generated shape: the
 * views common/ChatEmptyStateBinding binds and its view model variable (15).
 */
public abstract class BaseChatEmptyStateBinding extends ViewDataBinding {
    public final ConstraintLayout flCreateDms;
    public final Dream11PagerAnimationView createDmsAnimation;
    public final ConstraintLayout createGroupFrag;
    public final ConstraintLayout startDm;
    protected ChatEmptyStateVM viewModel;

    protected BaseChatEmptyStateBinding(DataBindingComponent component, View root, int localFieldCount,
            ConstraintLayout flCreateDms, Dream11PagerAnimationView createDmsAnimation,
            ConstraintLayout createGroupFrag, ConstraintLayout startDm) {
        super(component, root, localFieldCount);
        this.flCreateDms = flCreateDms;
        this.createDmsAnimation = createDmsAnimation;
        this.createGroupFrag = createGroupFrag;
        this.startDm = startDm;
    }

    public abstract void setViewModel(ChatEmptyStateVM viewModel);
}
