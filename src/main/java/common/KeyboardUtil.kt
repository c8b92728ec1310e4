package common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches a view's window for the soft keyboard: when the visible part of the window shrinks by
 * more than a quarter of the screen, the listener hears onKeyboardOpen (once per opening). With
 * resizeContent, the view is also padded at the bottom by the keyboard's height plus extraPaddingDp.
 * unregister stops the watch.
 */
class KeyboardUtil(
    private val activity: Activity,
    private val contentView: View,
    private val listener: OnKeyboardOpenListener,
    private val resizeContent: Boolean,
    private val extraPaddingDp: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    interface OnKeyboardOpenListener {
        fun onKeyboardOpen()
    }

    private var open = false

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        contentView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = contentView.rootView.height
        val keyboardHeight = screenHeight - visible.bottom
        val nowOpen = screenHeight > 0 && keyboardHeight > screenHeight / 4
        if (nowOpen != open) {
            open = nowOpen
            if (resizeContent) {
                val extra = (extraPaddingDp * activity.resources.displayMetrics.density).toInt()
                contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight,
                    if (nowOpen) keyboardHeight + extra else 0)
            }
            if (nowOpen) listener.onKeyboardOpen()
        }
    }

    fun unregister() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
