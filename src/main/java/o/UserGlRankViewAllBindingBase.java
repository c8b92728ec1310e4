package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

/**
 * Written for o/UserGlRankViewAllBinding, which extends it: the data-binding
 * base of the group leaderboard's "view all" row. It keeps the text view the subclass's
 * constructor hands it and the bindable variable `mVm` (the row's UserGlRankVm), which the
 * subclass sets and reads.
 */
public abstract class UserGlRankViewAllBindingBase extends ViewDataBinding {
    @Bindable
    protected UserGlRankVm mVm;

    public final D11TextView tvViewAll;

    protected UserGlRankViewAllBindingBase(Object bindingComponent, View root, int localFieldCount,
            D11TextView tvViewAll) {
        super(bindingComponent, root, localFieldCount);
        this.tvViewAll = tvViewAll;
    }
}
