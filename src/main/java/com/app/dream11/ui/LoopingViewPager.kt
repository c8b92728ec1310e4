package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The promotion banner's pager (written from its user, offer/MyPromotionView): with auto scroll on,
 * it moves to the next page every interval and from the last page back to the first.
 */
class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    interface Callback {
        fun onPageSelected(index: Int)
    }

    private var autoScroll = false
    private var interval = 0L
    private var callback: Callback? = null

    private val scrollToNext = Runnable {
        val count = realCount
        if (count > 1) setCurrentItem((currentItem + 1) % count, true)
        schedule()
    }

    /** The number of real pages (the adapter's). */
    val realCount: Int
        get() = adapter?.count ?: 0

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                callback?.onPageSelected(position)
            }
        })
    }

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
        schedule()
    }

    fun setAutoScrollTimeInterval(interval: Long) {
        this.interval = interval
        schedule()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Back to the first page; the auto-scroll timer starts again. */
    fun reset() {
        setCurrentItem(0, false)
        callback?.onPageSelected(0)
        schedule()
    }

    private fun schedule() {
        removeCallbacks(scrollToNext)
        if (autoScroll && interval > 0 && realCount > 1) postDelayed(scrollToNext, interval)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollToNext)
        super.onDetachedFromWindow()
    }
}
