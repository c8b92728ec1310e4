package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/**
 * Binding base of layout_chat_window_error_state: a scroll view whose retry button runs the
 * bound click listener (variable onRetryClickListener, id 59). ChatWindowErrorStateBindingImpl
 * is the generated implementation.
 */
public abstract class ChatWindowErrorStateBinding extends ViewDataBinding {
    public final CustomTextView retryButton;

    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ChatWindowErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
