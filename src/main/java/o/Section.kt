package o

import androidx.databinding.ObservableArrayList

/**
 * One section of a SectionedList (a chat day): its key and its items in list order; sections sort
 * by key. A section is complete once its last item is removed, and the list then drops it.
 */
class Section<K : Comparable<K>, V : Comparable<V>>(val key: K) : Comparable<Section<K, V>> {
    val items = ObservableArrayList<V>()

    override fun compareTo(other: Section<K, V>): Int = key.compareTo(other.key)

    fun addItem(item: V) {
        items.add(item)
    }

    /** Adds a page after the items shown. */
    fun addItems(page: List<V>) {
        items.addAll(page)
    }

    /** Adds a page before the items shown. */
    fun addItemsAtTop(page: List<V>) {
        items.addAll(0, page)
    }

    fun removeItem(item: V) {
        items.remove(item)
    }

    fun isComplete(): Boolean = items.isEmpty()
}
