package common

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.garmeza.androidhelpers.adapters.BaseAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Rows of a list, each laid out and bound as the item binding picks for it (layout and variable
 * id per item). An observable list's changes are shown as they happen.
 */
open class ItemListAdapter<T> : BaseAdapter() {
    private var items: List<T> = emptyList()
    private var itemBinding: ItemBinding<T>? = null

    private val listCallback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)
        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart, itemCount)
        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) =
            notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)
    }

    fun setItems(items: List<T>) {
        if (items === this.items) {
            return
        }
        (this.items as? ObservableList<T>)?.removeOnListChangedCallback(listCallback)
        (items as? ObservableList<T>)?.addOnListChangedCallback(listCallback)
        this.items = items
        notifyDataSetChanged()
    }

    fun setItemBinding(itemBinding: ItemBinding<T>) {
        this.itemBinding = itemBinding
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    override val count: Int
        get() = items.size

    override fun getItemLayoutType(position: Int): Int {
        val binding = itemBinding ?: throw IllegalStateException("no item binding set")
        binding.onItemBind(position, items[position])
        return binding.layoutRes()
    }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        val binding = itemBinding ?: return
        val item = items[position]
        binding.onItemBind(position, item)
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.let {
            if (binding.bind(it, item)) {
                it.executePendingBindings()
            }
        }
    }
}
