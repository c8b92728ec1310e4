package common

import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.androidhelpers.adapters.MultiListAdapter

/**
 * A list that asks for its next page (written from its caller core/ui/PaginationRecyclerView):
 * the wrapped adapter's rows, then, while paging is enabled, the footer's row. Binding one of the
 * last [threshold] rows asks the load-more listener once for the current row count.
 */
class PaginatedAdapter @JvmOverloads constructor(
    private val adapter: BaseAdapter,
    private val footer: BaseAdapter? = null,
) : MultiListAdapter() {
    fun interface LoadMoreCallback {
        fun onLoadMore()
    }

    private var threshold = 1
    private var enabled = false
    private var loadMoreListener: LoadMoreCallback? = null
    private var requestedAtCount = -1

    init {
        watch(adapter)
        footer?.let { watch(it) }
    }

    override fun subAdapters(): List<BaseAdapter> =
        if (enabled && footer != null) listOf(adapter, footer) else listOf(adapter)

    fun setThreshold(threshold: Int) {
        this.threshold = threshold
    }

    fun setLoadMoreListener(listener: LoadMoreCallback?) {
        loadMoreListener = listener
    }

    fun setEnabled(enabled: Boolean) {
        if (this.enabled == enabled) return
        this.enabled = enabled
        requestedAtCount = -1
        notifyDataSetChanged()
    }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        super.onBindVH(holder, position)
        val rows = adapter.count
        if (enabled && position >= rows - threshold && requestedAtCount != rows) {
            requestedAtCount = rows
            loadMoreListener?.onLoadMore()
        }
    }
}
