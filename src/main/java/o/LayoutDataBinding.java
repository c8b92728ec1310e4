/*
 * Abstract data-binding base that holds three child views of the layout and a bindable loading
 * state. Its constructor forwards the binding arguments to ViewDataBinding and stores the views.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class LayoutDataBinding extends ViewDataBinding {
    public final ClickableBinding clickableBinding;
    @Bindable
    protected ProfileListState loading;
    public final DreamRecyclerView recyclerView;
    public final D11TextView textView;

    protected LayoutDataBinding(Object obj, View view, int i, ClickableBinding clickableBinding, DreamRecyclerView dreamRecyclerView, D11TextView d11TextView) {
        super(obj, view, i);
        this.clickableBinding = clickableBinding;
        this.recyclerView = dreamRecyclerView;
        this.textView = d11TextView;
    }
}
