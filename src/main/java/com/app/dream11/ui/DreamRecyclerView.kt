package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The app's RecyclerView, base of its list views. */
open class DreamRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Told when the list is scrolled to either end (chat windows load the next page there). */
    interface ScrollListener {
        fun onScrolledToTop()
        fun onScrolledToBottom()
    }

    companion object {
        /** The "scrollListener" binding adapter: reports when the list can scroll no further up or down. */
        @JvmStatic
        fun setScrollListener(view: DreamRecyclerView, listener: ScrollListener?) {
            view.clearOnScrollListeners()
            listener ?: return
            view.addOnScrollListener(object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy < 0 && !recyclerView.canScrollVertically(-1)) listener.onScrolledToTop()
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) listener.onScrolledToBottom()
                }
            })
        }
    }
}
