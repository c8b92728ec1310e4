/*
 * Base binding for the pagination progress layout, which the chat window includes twice and feeds
 * the top or bottom PaginationVM through setPaginationVM.
 */
package o;

import android.view.View;
import android.widget.ProgressBar;

import com.app.dream11.chat.ui.PaginationVM;

public abstract class PaginationProgressBinding extends androidx.databinding.ViewDataBinding {
    public final ProgressBar progressBar;
    @androidx.databinding.Bindable
    protected PaginationVM mPaginationVM;

    protected PaginationProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setPaginationVM(PaginationVM paginationVM);
}
