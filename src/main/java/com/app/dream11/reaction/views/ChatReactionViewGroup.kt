/*
 * Shows a row of chat reactions next to a touch point. The init block adds one background view
 * sized to the row and one child view per configured reaction, and each child forwards a tap to
 * onReactionSelected. showAt stores the touch as the anchor, sets the alignment and runs
 * onSizeChanged itself. onSizeChanged places the row horizontally by alignment and vertically
 * above the anchor, or below it when there is no room, and showAt then makes the view visible and
 * starts the position animation.
 */
package com.app.dream11.reaction.views

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.reaction.ChatReactionView
import com.app.dream11Pro.R
import kotlin.math.roundToInt
import o.ReactionState
import o.ReactionsConfig
import shared.Reaction

class ChatReactionViewGroup(
    context: Context,
    config: ReactionsConfig,
    private val leftX: Int,
    private val rightInset: Int,
    private val bottomOffset: Int,
    private val topOffset: Int,
) : ReactionViewGroup(context, config, leftX, bottomOffset, topOffset) {
    /**
     * Read by onSizeChanged; stays LEFT until showAt passes another alignment.
     */
    private var alignment = ChatReactionAlignment.LEFT
    private val verticalGap = resources.getDimensionPixelOffset(R.dimen.chat_reaction_vertical_gap)
    /**
     * When true, an anchor too near the top for the row plus the gap pins the row at topOffset.
     */
    var addVerticalOffset = true
    private val itemPadding = context.resources.getDimensionPixelSize(R.dimen.chat_reaction_item_padding)
    private val backgroundChild: View
    private var baseWidthValue = 0
    private val reactionChildViews: List<ChatReactionView>

    override val baseWidth: Int
        get() = baseWidthValue
    override val backgroundView: View
        get() = backgroundChild
    override val reactionViews: List<ChatReactionView>
        get() = reactionChildViews

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        val x = when (alignment) {
            ChatReactionAlignment.CENTER -> {
                // With w 1080 and reactionsWidth 600, CENTER gives 240 and RIGHT with rightInset
                // 40 gives 440; max keeps x at 0 when the row is wider than the view.
                Math.max(0, (w - reactionsWidth) / 2)
            }
            ChatReactionAlignment.LEFT -> {
                leftX
            }
            ChatReactionAlignment.RIGHT -> {
                Math.max(0, (w - reactionsWidth - rightInset))
            }
        }
        offsetX = x
        offsetY = (anchorPoint.y - bottomOffset - reactionsHeight)
        // without room above the touch point the reactions are placed below it
        if (anchorY < reactionsHeight) {
            offsetY = anchorPoint.y + verticalGap - bottomOffset
        } else {
            // With reactionsHeight 150 and verticalGap 20, anchorY 160 lies under 170 and is
            // pinned at topOffset, while anchorY 500 gives 500 - 20 - 150 = 330.
            if (addVerticalOffset) {
                if (anchorY < (reactionsHeight + verticalGap)) {
                    offsetY = topOffset
                } else {
                    offsetY = anchorY - verticalGap - reactionsHeight
                }
            } else {
                offsetY = anchorY - verticalGap - reactionsHeight
            }
        }
    }

    fun showAt(event: MotionEvent, alignment: ChatReactionAlignment) {
        // Raw coordinates are relative to the screen and are rounded to whole pixels.
        anchor = Point(event.rawX.roundToInt(), event.rawY.roundToInt())
        showItems = reactionItems
        this.alignment = alignment
        // Called directly so the offsets follow the new anchor and alignment without waiting for a
        // size change.
        onSizeChanged(width, height, width, height)
        visibility = View.VISIBLE
        positionAnimation = ReactionState.Path.Start(
            reactionsHeight to 0,
        )
    }

    init {
        setPadding(itemPadding, 0, itemPadding, itemPadding)
        clipToPadding = false
        setOnTouchListener(null)
        animated = false
        backgroundChild = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(reactionsWidth, reactionsHeight)
            setBackgroundResource(R.drawable.bg_chat_reaction)
            id = -181203708
            elevation = resources.getDimensionPixelSize(R.dimen.chat_reaction_elevation).toFloat()
            addView(this)
        }

        val countReactionView = config.reactions.map { reaction ->
            val childReactionView = ChatReactionView(context, reaction) { reaction1: Reaction ->
                onReactionSelected?.invoke(reaction1)
            }
            childReactionView.layoutParams = ViewGroup.LayoutParams(childWidth, childWidth)
            childReactionView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
            // Derived from the hash of the reaction id, so equal ids give equal view ids.
            childReactionView.id = reaction.id.hashCode()
            addView(childReactionView)
            childReactionView
        }
        reactionChildViews = countReactionView.toList()
    }
}
