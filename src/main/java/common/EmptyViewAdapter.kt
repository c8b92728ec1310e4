package common

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * The one row shown in place of an empty list; its layout's binding gets the page view model
 * (variable 8, chatWindowVM).
 */
class EmptyViewAdapter<VM>(private val layout: Int, private val vm: VM) : BaseAdapter() {
    override val count: Int = 1

    override fun getItemLayoutType(position: Int): Int = layout

    override fun onBindVH(holder: ViewHolder, position: Int) {
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(8, vm)
    }
}
