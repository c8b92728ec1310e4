/*
 * Extends DreamRecyclerView with page-by-page loading: the given adapter is wrapped in a
 * PaginatedAdapter, optionally with a footer built from a PaginationVM. The adapter's load-more
 * callback is forwarded to a PaginationListener. setPaginatedAdapter must run first, because the
 * threshold and enable calls do nothing while no wrapper exists. Binding adapters let layouts set
 * the enable flag and the listener.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import com.app.dream11.chat.ui.PaginationFooterAdapter
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter
import common.PaginatedAdapter

class PaginationRecyclerView : DreamRecyclerView {
    private var paginationListener: PaginationListener? = null
    private var paginatedAdapter: PaginatedAdapter? = null
    /**
     * A single callback is created once, so enabling and disabling attach and detach the same
     * instance.
     */
    private val nextPageCallback = PaginatedAdapter.LoadMoreCallback { notifyNextPage(this) }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    fun setPaginationRecyclerViewListener(listener: PaginationListener?) {
        this.paginationListener = listener
    }

    fun setPaginatedAdapter(baseAdapter: BaseAdapter, vm: PaginationVM? = null) {
        // Adds the footer adapter only when a vm is supplied; otherwise the base adapter is
        // wrapped alone.
        paginatedAdapter = if (vm != null) PaginatedAdapter(baseAdapter, PaginationFooterAdapter(vm)) else PaginatedAdapter(baseAdapter)
        this.adapter = paginatedAdapter
    }

    fun setPaginationThreshold(threshold: Int) {
        paginatedAdapter?.setThreshold(threshold)
    }

    fun setPaginationEnabled(isEnabled: Boolean) {
        // Disabling clears the load-more listener and also sets the enabled flag on the wrapper.
        if (isEnabled) {
            paginatedAdapter?.setLoadMoreListener(nextPageCallback)
        } else {
            paginatedAdapter?.setLoadMoreListener(null)
        }
        paginatedAdapter?.setEnabled(isEnabled)
    }

    private fun notifyNextPage(view: PaginationRecyclerView) {
        // The listener is read when the callback fires, so one set later is still used; with no
        // listener, the request is dropped.
        view.paginationListener?.onRequestNextPage()
    }

    interface PaginationListener {
        fun onRequestNextPage()
    }

    companion object {
        /**
         * The companion adapters declare the same attribute names as PaginationBindings and call
         * the same setters.
         */
        @JvmStatic
        @BindingAdapter("enablePagination")
        fun setPagination(view: PaginationRecyclerView, isEnabled: Boolean) {
            PaginationBindings.setEnabled(view, isEnabled)
        }

        @JvmStatic
        @BindingAdapter("paginationListener")
        fun setPaginationListener(view: PaginationRecyclerView, listener: PaginationListener?) {
            PaginationBindings.setListener(view, listener)
        }
    }

    object PaginationBindings {
        @JvmStatic
        @BindingAdapter("enablePagination")
        fun setEnabled(view: PaginationRecyclerView?, isEnabled: Boolean) {
            view?.setPaginationEnabled(isEnabled)
        }

        @JvmStatic
        @BindingAdapter("paginationListener")
        fun setListener(view: PaginationRecyclerView?, listener: PaginationListener?) {
            view?.setPaginationRecyclerViewListener(listener)
        }
    }
}
