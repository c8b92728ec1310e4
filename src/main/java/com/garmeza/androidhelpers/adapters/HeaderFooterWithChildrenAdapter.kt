package com.garmeza.androidhelpers.adapters

/**
 * A child adapter with header adapters shown above it: positions first run through the headers,
 * in the order they were added, then through the child's rows.
 */
open class HeaderFooterWithChildrenAdapter(private val childAdapter: BaseAdapter?) : MultiListAdapter() {
    private val headers = ArrayList<BaseAdapter>()

    init {
        childAdapter?.let { watch(it) }
    }

    fun getChildAdapter(): BaseAdapter? = childAdapter

    override fun subAdapters(): List<BaseAdapter> = if (childAdapter == null) headers else headers + childAdapter

    /** Adds [adapter] after the headers added before, above the child. */
    fun addAdapter(adapter: BaseAdapter) {
        headers.add(adapter)
        watch(adapter)
        notifyDataSetChanged()
    }

    /** Adds [adapter] at [index] among the headers (0 is the first). */
    fun addAdapter(adapter: BaseAdapter, index: Int) {
        headers.add(index.coerceIn(0, headers.size), adapter)
        watch(adapter)
        notifyDataSetChanged()
    }

    operator fun contains(adapter: BaseAdapter): Boolean = headers.contains(adapter) || adapter === childAdapter

    fun removeAdapter(adapter: BaseAdapter) {
        if (headers.remove(adapter)) {
            unwatch(adapter)
            notifyDataSetChanged()
        }
    }
}
