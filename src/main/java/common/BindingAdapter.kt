package common

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * One row of [layout] bound to [vm] (the adapter library's single-row binding adapter, written
 * from its caller chat/chatlist/ChatListFragment). The row's binding takes the model as its
 * obj variable (53), as the chat list's banner and pending-request rows declare it, or as
 * emptyStateVM (15), as the empty state's does.
 */
class BindingAdapter<VM>(private val layout: Int, private val vm: VM) : BaseAdapter() {
    override val count: Int
        get() = 1

    override fun getItemLayoutType(position: Int): Int = layout

    override fun onBindVH(holder: ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return
        if (binding.setVariable(53, vm) || binding.setVariable(15, vm)) {
            binding.executePendingBindings()
        }
    }
}
