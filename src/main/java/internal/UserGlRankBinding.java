/*
 * Abstract data-binding base for a layout whose bindable variable is a UserGlRankVm view model;
 * concrete subclasses perform the actual binding.
 */
package internal;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

public abstract class UserGlRankBinding extends ViewDataBinding {
    @Bindable
    protected UserGlRankVm viewModel;

    protected UserGlRankBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
