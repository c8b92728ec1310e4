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
}
