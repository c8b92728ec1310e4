/*
 * A full-screen overlay that hosts a reaction picker over chat messages. Setting
 * availableReactions builds the picker once, and showReactions then places it at a touch point
 * with a left or right alignment. The overlay goes back to GONE when a reaction is chosen, when
 * the user taps outside, when the binding hides it, or when the picker dismisses itself. The
 * isShowing flag guards both the show and hide paths, so each acts once per cycle. Binding
 * adapters let layouts supply the reactions, the listener and the position.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.reaction.views.ChatReactionViewGroup
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11Pro.R
import o.ReactionsConfig
import shared.Reaction
import shared.ReactionPickers

class ChatReactionOverlayView : FrameLayout {

	var overlayListener : IChatReactionOverlayListener? = null

	private var view: ChatReactionViewGroup? = null

	private var viewDataBinding: ViewDataBinding? = null

	private var isShowing = false

	constructor(context: Context) : super(context) {}

	/**
	 * Only this constructor, used for XML inflation, adds the popup layout from data binding.
	 */
	constructor(context: Context, attr: AttributeSet) : super(context, attr) {
		val inflater = LayoutInflater.from(context)
		viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_chat_reaction_popup, null, false)
		addView(viewDataBinding?.root)
	}

	var availableReactions: List<Reaction>? = null
		set(availableReactions) {
			field = availableReactions
			setReactionsPopup()
		}

	private fun setReactionsPopup() {
		val availableReactions = availableReactions
		// The picker is created once. Later assignments do not rebuild it, and a null or empty
		// list creates no picker at all.
		if (availableReactions.isNullOrEmpty() || view != null) return
		val context = context
		val toolTip = ReactionPickers.create(context, availableReactions) { tooltipParams: ReactionsConfig.Builder ->
			tooltipParams.setReactionSize(tooltipParams.context.resources.getDimensionPixelSize(R.dimen.dimen_38dp))
			tooltipParams.setHorizontalMargin(tooltipParams.context.resources.getDimensionPixelSize(R.dimen.dimen_38dp))
			tooltipParams.setVerticalMargin(tooltipParams.context.resources.getDimensionPixelSize(R.dimen.dimen_10dp))
			tooltipParams.setHapticFeedbackEnabled(false)
			tooltipParams.setShouldShowText(true)
			Unit
		}

		val rect = Rect()
		// The visible frame's top is added to the top inset below, so that inset is measured from
		// where the visible window starts.
		getWindowVisibleDisplayFrame(rect)

		val view = ChatReactionViewGroup(
				context,
				toolTip,
				context.resources.getDimensionPixelSize(R.dimen.dimen_12dp),
				context.resources.getDimensionPixelSize(R.dimen.chat_reaction_right_inset),
				resources.getDimensionPixelSize(R.dimen.dimen_54dp) + rect.top,
				resources.getDimensionPixelSize(R.dimen.dimen_13dp)
		)
		val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
		view.layoutParams = layoutParams
		view.setReactionSelectedListener(reactionSelectedListener)
		addView(view)
		view.setDismissListener(viewDismissListener)
		this.view = view
		// A tap on the overlay outside the picker hides it as cancelled and tells the listener so.
		setOnClickListener { v: View? -> hideReaction(true, true) }
	}

	fun showReactions(event: MotionEvent, alignment: ChatReactionAlignment) {
		// Repeated show requests while the picker is up, such as a binding that re-emits, are
		// ignored.
		if (isShowing) {
			return
		}

		visibility = VISIBLE
		view?.let {
			// isShowing becomes true only when a picker exists to show.
			isShowing = true
			it.showAt(event, alignment)
		}
	}

	fun setAddVerticalOffset(addVerticalOffset: Boolean) {
		view?.addVerticalOffset = addVerticalOffset
	}

	/**
	 * Does nothing unless the picker is showing. With notifyListener false, as the binding adapter
	 * passes, the listener is not told.
	 */
	fun hideReaction(notifyListener: Boolean, wasCancelled: Boolean = false) {
		if (!isShowing) {
			return
		}
		view?.dismissReactions()
		isShowing = false
		visibility = GONE
		if (notifyListener) {
			overlayListener?.onOverlayDismissed(wasCancelled)
		}
	}

	/**
	 * A null reaction means the picker closed with no choice. For example, picking a reaction
	 * calls userReacted and then onOverlayDismissed(false), while a null gives only
	 * onOverlayDismissed(true).
	 */
	val reactionSelectedListener = { reaction: Reaction? ->
		reaction?.let {
			overlayListener?.userReacted(it)
		}
		hideReaction(true, reaction == null)
		true
	}

	/**
	 * Runs when the picker dismisses itself. It resets the state without notifying the listener or
	 * calling dismissReactions again.
	 */
	val viewDismissListener =
		{
			if (isShowing) {
				isShowing = false
				visibility = GONE
			}
			Unit
		}
}

/** The chat windows' layouts hand the overlay the reactions on offer. */
@androidx.databinding.BindingAdapter("availableReaction")
fun setAvailableReaction(view: ChatReactionOverlayView, reactions: List<Reaction>?) {
	view.availableReactions = reactions
}

@androidx.databinding.BindingAdapter("chatReactionOverlayListener")
fun setChatReactionOverlayListener(view: ChatReactionOverlayView, listener: IChatReactionOverlayListener?) {
	view.overlayListener = listener
}

/**
 * Shows the bar at the long-pressed message (right-aligned for one's own message, left for others'),
 * or hides it, without telling the listener, when [show] is off or no position is given.
 */
@androidx.databinding.BindingAdapter("reactionPosition", "showReaction")
fun showReactionView(view: ChatReactionOverlayView, position: ReactionViewPositionData?, show: Boolean) {
	if (show && position != null) {
		// showAt takes a MotionEvent, so a synthetic ACTION_DOWN is built at the stored
		// coordinates and returned to the pool once showReactions returns.
		val event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, position.x, position.y, 0)
		view.showReactions(event, if (position.isSentBySelf) ChatReactionAlignment.RIGHT else ChatReactionAlignment.LEFT)
		event.recycle()
	} else {
		view.hideReaction(false)
	}
}
