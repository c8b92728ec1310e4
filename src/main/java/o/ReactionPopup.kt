/*
 * Popup window that shows a reaction picker over an anchor view and also acts as the touch
 * listener that drives it. ReactionViewFactory creates the ReactionViewGroup lazily on first use
 * and reads hapticCondition, containerLayout and reactionSelectedListener from this popup at that
 * point, so those must be ready before the first touch or dismiss. While the popup is showing,
 * touches go to the reaction view, and dismiss removes the reactions before it closes the window.
 */
package o

import android.content.Context
import android.view.GestureDetector
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.app.dream11.reaction.views.ReactionViewGroup

class ReactionPopup(
        context: Context
) : PopupWindow(), View.OnTouchListener {

    lateinit var hapticCondition: ReactionsConfig
        private set
    private var reactionViewLazy: Lazy<ReactionViewGroup> = lazy(ReactionViewFactory(context, this))
    private var anchorView: View? = null
    internal lateinit var containerLayout: FrameLayout
    private lateinit var gestureDetector: GestureDetector
    var instrumenting: Boolean = false
        private set
    var callback: ReactionPopupCallback? = null
        private set
    var reactionSelectedListener: (Reaction?) -> Boolean = ReactionPopupListener(this)
        private set

    /**
     * Marks the view pressed only on ACTION_DOWN and stops the parent from intercepting during
     * down and move, so a scrolling parent cannot take over the drag.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.isPressed = event.action == MotionEvent.ACTION_DOWN
        v.parent.requestDisallowInterceptTouchEvent(MotionEvent.ACTION_MOVE == event.action || event.action == MotionEvent.ACTION_DOWN)
        // While the popup is showing, touches go to the reaction view.
        if (isShowing) {
            return reactionView().onTouchEvent(event)
        }

        // When the popup is hidden, a touch goes either to the gesture detector or to showPopup;
        // returning true on every path keeps the rest of the gesture coming to this listener.
        if (instrumenting) {
            gestureDetector.onTouchEvent(event)
        } else {
            showPopup(event)
        }
        return true
    }

    private fun showPopup(event: MotionEvent) {
        val anchor = anchorView
        // Needs an anchor and a hidden window; with a null anchor the touch is consumed and
        // nothing is shown.
        if (anchor != null && !isShowing) {
           showAtLocation(anchor, Gravity.CENTER, 0, 0)

            reactionView().showReactions(event, anchor)
        }
    }

    /**
     * An exception from the condition or the feedback call is printed and not rethrown.
     */
    internal fun performHaptic() {
        try {
            if (hapticCondition.invoke()) {
                anchorView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun reactionView(): ReactionViewGroup {
        return reactionViewLazy.value
    }

    /**
     * Calling reactionView() here creates the reaction view through the lazy initializer if it was
     * never shown.
     */
    override fun dismiss() {
        reactionView().dismissReactions()
        super.dismiss()
    }
}
