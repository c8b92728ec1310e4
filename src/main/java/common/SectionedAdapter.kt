package common

import androidx.databinding.ObservableList
import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.androidhelpers.adapters.MultiListAdapter
import o.Section

/**
 * One list of sections (chat days), each shown by the adapter the callback gives for it; the
 * sections' list changes are followed. While the sections hold no rows and the channel is ready,
 * the empty adapter's row is shown instead.
 */
class SectionedAdapter<T : Section<*, *>>(private val callback: AdapterBindingCallback<T>) : MultiListAdapter() {
    private var sections: List<T> = emptyList()
    private val sectionAdapters = ArrayList<BaseAdapter>()
    private var emptyAdapter: BaseAdapter? = null
    private var channelReady = false

    private val sectionsCallback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = rebuild()
        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = rebuild()
        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = rebuild()
        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) = rebuild()
        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = rebuild()
    }

    fun setSections(sections: List<T>) {
        (this.sections as? ObservableList<T>)?.removeOnListChangedCallback(sectionsCallback)
        (sections as? ObservableList<T>)?.addOnListChangedCallback(sectionsCallback)
        this.sections = sections
        rebuild()
    }

    fun setEmptyAdapter(adapter: BaseAdapter) {
        emptyAdapter = adapter
        notifyDataSetChanged()
    }

    /** The empty row is shown only once the channel is ready (before that, nothing is known). */
    fun updateChannelStatus(isReady: Boolean) {
        channelReady = isReady
        notifyDataSetChanged()
    }

    private fun rebuild() {
        sectionAdapters.forEach { unwatch(it) }
        sectionAdapters.clear()
        sections.forEach { section ->
            callback.getAdapter(section).also {
                sectionAdapters.add(it)
                watch(it)
            }
        }
        notifyDataSetChanged()
    }

    override fun subAdapters(): List<BaseAdapter> {
        val empty = emptyAdapter
        return if (empty != null && channelReady && sectionAdapters.all { it.count == 0 }) listOf(empty) else sectionAdapters
    }
}
