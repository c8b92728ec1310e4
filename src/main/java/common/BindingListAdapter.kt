package common

import me.tatarka.bindingcollectionadapter2.ItemBinding

/** Rows of a list given whole (submit), laid out and bound as its item binding says. */
class BindingListAdapter<T> : ItemListAdapter<T>() {
    fun bind(itemBinding: ItemBinding<T>) = setItemBinding(itemBinding)

    fun submit(items: List<T>) = setItems(items)
}
