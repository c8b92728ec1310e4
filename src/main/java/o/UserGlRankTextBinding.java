/*
 * Data-binding holder exposing one rank text view and a bindable UserGlRankVm field that the
 * constructor leaves unset.
 */
package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public abstract class UserGlRankTextBinding extends androidx.databinding.ViewDataBinding {
    public final D11TextView rankText;
    @androidx.databinding.Bindable
    protected UserGlRankVm userGlRankVm;

    protected UserGlRankTextBinding(Object obj, View view, int i, D11TextView rankText) {
        super(obj, view, i);
        this.rankText = rankText;
    }
}
