package com.garmeza.androidhelpers.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a run of sub-adapters one after another as one list. Positions count across all of them;
 * a change in a sub-adapter is passed on at its offset.
 */
abstract class MultiListAdapter : BaseAdapter() {

    /** A sub-adapter and a position inside it. */
    class AdapterAndPosition(val adapter: BaseAdapter, val position: Int)

    /** The sub-adapters in list order. */
    protected abstract fun subAdapters(): List<BaseAdapter>

    private val observers = HashMap<BaseAdapter, RecyclerView.AdapterDataObserver>()

    override val count: Int
        get() = subAdapters().sumOf { it.count }

    /** The sub-adapter holding [position] and the position inside it. */
    fun getSubAdapterAndDecodedPosition(position: Int): AdapterAndPosition {
        var offset = position
        for (adapter in subAdapters()) {
            val count = adapter.count
            if (offset < count) {
                return AdapterAndPosition(adapter, offset)
            }
            offset -= count
        }
        throw IndexOutOfBoundsException("position $position of $count")
    }

    private fun offsetOf(sub: BaseAdapter): Int {
        var offset = 0
        for (adapter in subAdapters()) {
            if (adapter === sub) {
                return offset
            }
            offset += adapter.count
        }
        return -1
    }

    override fun getItemLayoutType(position: Int): Int =
        getSubAdapterAndDecodedPosition(position).let { it.adapter.getItemLayoutType(it.position) }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        getSubAdapterAndDecodedPosition(position).let { it.adapter.onBindVH(holder, it.position) }
    }

    /** Starts passing [adapter]'s changes on to this list. */
    protected fun watch(adapter: BaseAdapter) {
        if (observers.containsKey(adapter)) {
            return
        }
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                val offset = offsetOf(adapter)
                if (offset < 0) notifyDataSetChanged() else notifyItemRangeChanged(offset + positionStart, itemCount)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val offset = offsetOf(adapter)
                if (offset < 0) notifyDataSetChanged() else notifyItemRangeInserted(offset + positionStart, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                val offset = offsetOf(adapter)
                if (offset < 0) notifyDataSetChanged() else notifyItemRangeRemoved(offset + positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        }
        observers[adapter] = observer
        adapter.registerAdapterDataObserver(observer)
    }

    /** Stops passing [adapter]'s changes on. */
    protected fun unwatch(adapter: BaseAdapter) {
        observers.remove(adapter)?.let { adapter.unregisterAdapterDataObserver(it) }
    }
}
