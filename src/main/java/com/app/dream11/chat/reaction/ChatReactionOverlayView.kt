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
import com.app.dream11Pro.R
import o.expandActionView
import o.getMenuInfo

class ChatReactionOverlayView : FrameLayout {

	var overlayListener : IChatReactionOverlayListener? = null

	private var view: ChatReactionViewGroup? = null

	private var viewDataBinding: ViewDataBinding? = null

	private var isShowing = false

	constructor(context: Context) : super(context) {}

	constructor(context: Context, attr: AttributeSet) : super(context, attr) {
		val inflater = LayoutInflater.from(context)
		viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.chat_reaction_overlay_layout, null, false)
		addView(viewDataBinding?.root)
	}

	var availableReactions: List<o.getAlphabeticModifiers>? = null
		set(availableReactions) {
			field = availableReactions
			setReactionsPopup()
		}

	private fun setReactionsPopup() {
		val availableReactions = availableReactions
		// Builds the popup only once. Later reaction lists are stored but never rebuild an
		// existing view, and a null or empty list builds nothing.
		if (availableReactions.isNullOrEmpty() || view != null) return
		val context = context
		val toolTip = getMenuInfo.Instrument(context, availableReactions) { tooltipParams: expandActionView.values ->
			tooltipParams.`$values`(tooltipParams.InstrumentAction().resources.getDimensionPixelSize(R.dimen.dimen_38dp))
			tooltipParams.valueOf(tooltipParams.InstrumentAction().resources.getDimensionPixelSize(R.dimen.dimen_38dp))
			tooltipParams.Instrument(tooltipParams.InstrumentAction().resources.getDimensionPixelSize(R.dimen.dimen_10dp))
			tooltipParams.`$values`(false)
			tooltipParams.valueOf(true)
			o.getDigitStrings.values
		}

		val rect = Rect()
		// The top of the visible window frame is added to the vertical offset passed below.
		getWindowVisibleDisplayFrame(rect)

		val view = ChatReactionViewGroup(
				context,
				toolTip,
				context.resources.getDimensionPixelSize(R.dimen.dimen_12dp),
				context.resources.getDimensionPixelSize(2131165345),
				resources.getDimensionPixelSize(R.dimen.dimen_54dp) + rect.top,
				resources.getDimensionPixelSize(R.dimen.dimen_13dp)
		)
		val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
		view.layoutParams = layoutParams
		view.setReactionSelectedListener(reactionSelectedListener)
		addView(view)
		view.setDismissListener(viewDismissListener)
		this.view = view
		// A tap on the overlay itself hides it and reports a cancelled dismissal to the listener.
		setOnClickListener { v: View? -> hideReaction(true, true) }
	}

	fun showReactions(event: MotionEvent, alignment: ChatReactionAlignment) {
		// Repeat calls while open are ignored. If no popup was built, the overlay turns visible
		// but isShowing stays false.
		if (isShowing) {
			return
		}

		visibility = VISIBLE
		view?.let {
			isShowing = true
			it.InstrumentAction(event, alignment)
		}
	}

	fun setAddVerticalOffset(addVerticalOffset: Boolean) {
		view?.setAddVerticalOffset(addVerticalOffset)
	}

	/**
	 * Does nothing when already hidden, so the listener hears at most one dismissal per show.
	 */
	fun hideReaction(notifyListener: Boolean, wasCancelled: Boolean = false) {
		if (!isShowing) {
			return
		}
		view?.InstrumentAction()
		isShowing = false
		visibility = GONE
		if (notifyListener) {
			overlayListener?.onOverlayDismissed(wasCancelled)
		}
	}

	/**
	 * A null reaction means nothing was picked, so the hide is reported as cancelled.
	 */
	val reactionSelectedListener = { reaction: o.getAlphabeticModifiers? ->
		reaction?.let {
			overlayListener?.userReacted(it)
		}
		hideReaction(true, reaction == null)
		true
	}

	/**
	 * Used when the popup dismisses itself. It resets state without notifying overlayListener,
	 * unlike hideReaction.
	 */
	val viewDismissListener =
		{
			if (isShowing) {
				isShowing = false
				visibility = GONE
			}
			o.getDigitStrings.values
		}
}
