/*
 * Adapter view holder that keeps the data binding whose root view it wraps, so binders can reach
 * the bound views later.
 */
package common;

import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class BindingViewHolder extends BaseAdapter.ViewHolder
{
    ViewDataBinding binding;
    
    public BindingViewHolder(final ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
