package com.app.dream11.reaction.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import o.ReactionState
import o.ReactionsConfig
import shared.Reaction

/**
 * The reaction bar's base: fills its parent, lays a background view and the reaction views in one
 * row at (offsetX, offsetY), and slides the row in on [positionAnimation]. Subclasses supply the
 * views and place the bar from the touch point in onSizeChanged.
 * [bottomOffset] is where this view starts below the screen's top, so a raw touch point lies
 * [anchorY] = anchorPoint.y - bottomOffset inside it; [topOffset] is the nearest the bar may come to
 * the top (the subclass pins the bar there).
 */
@SuppressLint("ViewConstructor")
abstract class ReactionViewGroup(
    context: Context,
    val config: ReactionsConfig,
    private val startX: Int,
    private val bottomOffset: Int,
    topOffset: Int,
) : ViewGroup(context) {

    abstract val baseWidth: Int
    abstract val backgroundView: View
    abstract val reactionViews: List<ReactionView>

    /** Side of one reaction view. */
    val childWidth: Int = config.reactionSize

    /** The bar: one reaction wide per reaction with a margin on each side of each. */
    val reactionsWidth: Int = config.reactions.size * (childWidth + config.horizontalMargin) + config.horizontalMargin
    val reactionsHeight: Int = childWidth + 2 * config.verticalMargin

    var offsetX = startX
    var offsetY = 0

    /** The touch point (raw screen coordinates) the bar is shown for. */
    var anchor: Point = Point()
    val anchorPoint: Point
        get() = anchor
    val anchorY: Int
        get() = anchor.y - bottomOffset

    /** The reaction views on show; empty while hidden. */
    var showItems: List<ReactionView> = emptyList()
    val reactionItems: List<ReactionView>
        get() = reactionViews

    /** Without animation a state is applied at once. */
    var animated = true

    var onReactionSelected: ((Reaction?) -> Boolean)? = null
    private var dismissListener: (() -> Unit)? = null

    var positionAnimation: ReactionState = ReactionState.Empty.INSTANCE
        set(value) {
            field = value
            if (value is ReactionState.Path) {
                val (from, to) = value.path
                showItems.forEach { it.translationY = from.toFloat() }
                showItems.forEach {
                    if (animated) it.animate().translationY(to.toFloat()).start() else it.translationY = to.toFloat()
                }
            }
            requestLayout()
        }

    fun setReactionSelectedListener(listener: (Reaction?) -> Boolean) {
        onReactionSelected = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /** Hides the bar and tells the dismiss listener. */
    fun dismissReactions() {
        showItems = emptyList()
        positionAnimation = ReactionState.Empty.INSTANCE
        visibility = View.GONE
        dismissListener?.invoke()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams
            child.measure(
                MeasureSpec.makeMeasureSpec(lp?.width?.coerceAtLeast(0) ?: 0, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(lp?.height?.coerceAtLeast(0) ?: 0, MeasureSpec.EXACTLY),
            )
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = offsetY
        backgroundView.layout(offsetX, top, offsetX + reactionsWidth, top + reactionsHeight)
        var x = offsetX + config.horizontalMargin
        val y = top + config.verticalMargin
        reactionViews.forEach {
            it.layout(x, y, x + childWidth, y + childWidth)
            x += childWidth + config.horizontalMargin
        }
    }
}
