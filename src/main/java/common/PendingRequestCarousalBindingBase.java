package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

/**
 * Base of the chat list's pending-request row (adapter_pending_request_carousal), written from its
 * one implementation, common/PendingRequestCarousalBinding: the row's carousel component and the
 * bound PendingRequestCarousalVM (variable 53).
 */
public abstract class PendingRequestCarousalBindingBase extends ViewDataBinding {
    public final PendingRequestCarousalComponent pendingRequestCarousal;
    @Bindable
    protected PendingRequestCarousalVM viewModel;

    protected PendingRequestCarousalBindingBase(Object bindingComponent, View root, int localFieldCount,
                                                PendingRequestCarousalComponent pendingRequestCarousal) {
        super(bindingComponent, root, localFieldCount);
        this.pendingRequestCarousal = pendingRequestCarousal;
    }
}
