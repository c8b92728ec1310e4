/*
 * An abstract data-binding class for a layout with a DreamRecyclerView list and a CustomTextView,
 * plus an observable GroupJoinVM view model slot.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;

public abstract class GroupJoinBinding extends ViewDataBinding {
    @Bindable
    protected GroupJoinVM viewModel;
    public final DreamRecyclerView recyclerView;
    public final CustomTextView textView;

    /**
     * The view arguments come in layout order from a generated subclass and are stored as-is; the
     * int is passed unchanged to ViewDataBinding.
     */
    protected GroupJoinBinding(Object obj, View view, int i, DreamRecyclerView dreamRecyclerView, CustomTextView customTextView) {
        super(obj, view, i);
        this.recyclerView = dreamRecyclerView;
        this.textView = customTextView;
    }
}
