package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of layout_chat_contest_invite_list_error_state: a button that runs the bound click
 * listener (variable onReloadClick, id 58). ButtonBindingImpl is the generated implementation.
 */
public abstract class ButtonBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
