/*
 * Turns touches on clickable spans in a TextView into highlighted clicks, and into long presses
 * when held. ACTION_DOWN on a span highlights it and schedules firePress. ACTION_UP cancels that
 * callback, clears the highlight and calls onClick unless the long press already ran.
 * ACTION_CANCEL, or an UP away from any span, resets the state. The flags are instance fields, and
 * getMovementMethod hands out one shared instance, so every widget using it shares them.
 */
package o

import android.os.Handler
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

import com.app.dream11.R
import com.app.dream11.ui.DreamUrlSpan

class SelectedLinkMovementMethod : LinkMovementMethod() {

    /**
     * Set by firePress and reset by each UP or CANCEL that reaches a reset branch, so it covers
     * exactly one gesture.
     */
    private var longPressFired = false
    /**
     * Stops a repeated DOWN from adding a second color span, and makes clearHighlight do nothing
     * when nothing is highlighted.
     */
    private var highlighted = false
    private val longPressDelay = 700L
    private val handler = Handler()

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        // Move events return here before any hit test, so dragging neither cancels the pending
        // long press nor clears the highlight.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP
            && action != MotionEvent.ACTION_CANCEL
        ) {
            return false
        }

        val x = event.x.toInt()
        val y = event.y.toInt()
        // Converts view coordinates to layout coordinates. For example, touch x 120 with 16 left
        // padding and no scroll gives text x 104, which then maps to a line and a character
        // offset.
        val textX = x - (widget.totalPaddingLeft + widget.scrollX)
        val textY = y - (widget.totalPaddingTop + widget.scrollY)
        val layout = widget.layout
        val line = layout.getLineForVertical(textY)
        val offset = layout.getOffsetForHorizontal(line, textX.toFloat())

        // An empty range at the offset returns every clickable span covering that character.
        val clickSpans = buffer.getSpans(offset, offset, ClickableSpan::class.java)

        if (action == MotionEvent.ACTION_CANCEL) {
            clearHighlight(widget)
            handler.removeCallbacksAndMessages(null)
            longPressFired = false
            return false
        }

        if (clickSpans.isEmpty()) {
            if (action == MotionEvent.ACTION_UP) {
                handler.removeCallbacksAndMessages(null)
                clearHighlight(widget)
                longPressFired = false
            }
            return false
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                val clickSpan = clickSpans.firstOrNull()
                if (clickSpan != null) {
                    highlight(widget, clickSpan, buffer)
                    // If neither UP nor CANCEL removes this callback within 700 ms, the long press
                    // runs.
                    handler.postDelayed({ firePress(this, widget, clickSpan) }, longPressDelay)
                }
                // Returning true claims the gesture so that the matching UP is delivered here.
                return true
            }

            MotionEvent.ACTION_UP -> {
                handler.removeCallbacksAndMessages(null)
                val clickSpan = clickSpans.firstOrNull()
                if (clickSpan != null) {
                    clearHighlight(widget)
                    if (!longPressFired) clickSpan.onClick(widget)
                    longPressFired = false
                    return true
                }
                return false
            }

            else -> {
                clearHighlight(widget)
                longPressFired = false
                return false
            }
        }
    }

    private fun highlight(widget: TextView, span: ClickableSpan, buffer: Spannable) {
        if (highlighted) return
        highlighted = true
        val start = buffer.getSpanStart(span)
        val end = buffer.getSpanEnd(span)
        val colorSpan = BackgroundColorSpan(widget.getHighlightColor())
        buffer.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // The color span is kept as a tag on the widget so that clearHighlight can remove exactly
        // this span later.
        widget.setTag(R.id.pinterest_card_photo, colorSpan)
        Selection.setSelection(buffer, start, end)
    }

    private fun clearHighlight(widget: TextView) {
        if (!highlighted) return
        highlighted = false
        // Reads the widget's current text rather than the buffer passed to onTouchEvent, and
        // assumes that text is Spannable.
        val buffer = widget.text as Spannable
        val colorSpan = widget.getTag(R.id.pinterest_card_photo) as BackgroundColorSpan?
        if (colorSpan != null) buffer.removeSpan(colorSpan)
        Selection.removeSelection(buffer)
    }

    override fun canSelectArbitrarily(): Boolean = true

    companion object {
        private var instance: SelectedLinkMovementMethod? = null

        fun getMovementMethod(): MovementMethod {
            // Created on the first call and returned on every later one.
            if (instance == null) instance = SelectedLinkMovementMethod()
            return instance as SelectedLinkMovementMethod
        }

        // Runs once the touch has been held for longPressDelay; the following
        // ACTION_UP then skips the regular click.
        private fun firePress(movement: SelectedLinkMovementMethod, widget: TextView, span: ClickableSpan) {
            movement.clearHighlight(widget)
            (span as? DreamUrlSpan)?.onLongClick()
            movement.longPressFired = true
        }
    }
}
