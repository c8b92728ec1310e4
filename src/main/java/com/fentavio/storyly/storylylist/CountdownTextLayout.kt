/*
 * Shows a rounded badge whose single line of text is either a fixed fallback or a countdown that
 * is refreshed once a second. bind clears earlier state through reset, stores the badge info,
 * paints the background and adds the lazily built TextView. reset cancels the timer, removes the
 * TextView and hides the layout. Attaching rebinds the stored storyGroup and detaching resets, so
 * a re-attached layout does not keep an old timer running.
 */
package com.fentavio.storyly.storylylist

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentavio.storyly.StoryGroupSize
import java.util.Date
import com.fentavio.storyly.util.BackgroundUtils
import com.fentavio.storyly.util.DisplayUtils

class CountdownTextLayout(context: Context, val config: StoryListConfig) : RelativeLayout(context) {
    /**
     * Shared with the timer callbacks, which read its text on each tick and when the timer
     * finishes.
     */
    var countdownInfo: CountdownText? = null
    /**
     * Kept so that onAttachedToWindow can rebuild the badge after a detach has reset it.
     */
    var storyGroup: BadgeInfo? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * TextViewFactory builds the TextView on first access, and every later read gets that same
     * instance.
     */
    val textViewLazy: Lazy<Any> = lazy(TextViewFactory(context, this))

    private val textView: TextView
        get() = textViewLazy.value as TextView

    /**
     * A quarter of the badge height, which is the text height plus 4dp; for example, 40px of text
     * plus 8px for 4dp gives 48 times 0.25, which is 12.
     */
    val quarterHeight: Int
        get() = ((textHeight + DisplayUtils.dpToPx(4)) * 0.25).toInt()

    private val textHeight: Float
        get() {
            return textView.paint.fontMetrics.descent - textView.paint.fontMetrics.ascent
        }

    private val textSizeFor: Pair<Int, Int>
        get() {
            val unit = TypedValue.COMPLEX_UNIT_PX
            // The Small style gives 11dp, and any other value, including null, gives 14dp; dpToPx
            // has already converted these to pixels, which is why the pixel unit is returned with
            // them.
            val size = config.groupStyle()?.invoke().let {
                when (it) {
                    StoryGroupSize.Small -> DisplayUtils.dpToPx(11)
                    else -> DisplayUtils.dpToPx(14)
                }
            }
            return Pair(unit, size)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bind(storyGroup)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    fun reset() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Removing the view is needed because bind adds the same TextView again, and a view that
        // still has a parent cannot be added a second time.
        removeView(textView)
        visibility = View.INVISIBLE
    }

    fun bind(info: BadgeInfo?) {
        // Clears any earlier timer and child first; a null info leaves the layout invisible with
        // storyGroup set to null.
        reset()
        storyGroup = info

        val group = info ?: return

        val textColor = group.textColor()?.toInt() ?: Color.WHITE
        val backgroundColor = group.backgroundColor()?.toInt() ?: Color.BLACK

        background = BackgroundUtils.roundedBackground(
            this@CountdownTextLayout,
            backgroundColor,
            DisplayUtils.dpToPx(4)
        )

        visibility = View.VISIBLE

        val inputText = when (val expiry = group.expiry()) {
            null -> {
                group.fallbackText() ?: ""
            }
            else -> {
                // expiry is given in seconds
                val expiryTimestamp = expiry.toLong()
                countdownInfo = CountdownText(group.label(), expiryTimestamp)
                val currentTimeStamp = Date()

                // The duration is the expiry in seconds times 1000, minus the current time in
                // milliseconds; an expiry 60s ahead gives 60000 with a tick every 1000, and a past
                // expiry gives a duration of zero or less.
                countDownTimer = object : CountDownTimer(((expiryTimestamp * 1000) - currentTimeStamp.time), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        textView.text = countdownInfo?.text() ?: ""
                    }

                    override fun onFinish() {
                        textView.text = countdownInfo?.text() ?: ""
                    }
                }.start()

                // The first text shown, until the first tick replaces it.
                countdownInfo?.text() ?: ""
            }
        }

        val height = (textHeight + DisplayUtils.dpToPx(4)).toInt()

        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            height
        )

        setPadding(
            DisplayUtils.dpToPx(4),
            DisplayUtils.dpToPx(2),
            DisplayUtils.dpToPx(4),
            DisplayUtils.dpToPx(2)
        )

        addView(
            textView,
            layoutParams
        )

        val (unit, textSize) = textSizeFor

        textView.setTextSize(unit, textSize.toFloat())

        textView.apply {
            // The width cap is 8 below the style's maxWidth.
            maxWidth = config.groupStyle().maxWidth() - 8
            text = inputText
            typeface = config.groupStyle().typeface()
            setTextColor(textColor)
        }
    }
}
