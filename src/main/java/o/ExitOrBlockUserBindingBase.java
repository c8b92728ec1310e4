/*
 * Abstract data-binding base that keeps the title, message and container views of the exit or
 * block user layout. It also declares the bindable view model field that a concrete subclass
 * writes into those views.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.ui.CustomTextView;

public abstract class ExitOrBlockUserBindingBase extends ViewDataBinding {
    public final LinearLayout container;
    public final CustomTextView messageView;
    @Bindable
    protected ExitOrBlockUserVM viewModel;
    public final CustomTextView titleView;

    protected ExitOrBlockUserBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView titleView, CustomTextView messageView, LinearLayout container) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
        this.container = container;
    }
}
