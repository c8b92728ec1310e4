package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Written for o/ChatItemBinding, whose header field holds the binding of the
 * included item header. No file reads a member of it, so it declares only the data-binding
 * constructor, which hands its arguments to ViewDataBinding.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
