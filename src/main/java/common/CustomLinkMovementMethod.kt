package common

import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import com.app.dream11.ui.DreamUrlSpan

/** Link clicks as LinkMovementMethod does, plus long presses on a DreamUrlSpan. */
class CustomLinkMovementMethod private constructor() : LinkMovementMethod() {
  private val handler = Handler(Looper.getMainLooper())
  private var pendingLongPress: Runnable? = null
  private var longPressed = false

  override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
    val span = spanAt(widget, buffer, event)
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        longPressed = false
        cancelLongPress()
        if (span != null) {
          pendingLongPress = Runnable {
            longPressed = true
            span.onLongClick()
          }.also { handler.postDelayed(it, ViewConfiguration.getLongPressTimeout().toLong()) }
        }
      }
      MotionEvent.ACTION_UP -> {
        cancelLongPress()
        if (longPressed) return true
      }
      MotionEvent.ACTION_CANCEL -> cancelLongPress()
    }
    return super.onTouchEvent(widget, buffer, event)
  }

  private fun cancelLongPress() {
    pendingLongPress?.let { handler.removeCallbacks(it) }
    pendingLongPress = null
  }

  private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): DreamUrlSpan? {
    val layout = widget.layout ?: return null
    val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
    val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
    val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
    return buffer.getSpans(offset, offset, DreamUrlSpan::class.java).firstOrNull()
  }

  companion object {
    private val sharedInstance by lazy { CustomLinkMovementMethod() }

    @JvmStatic
    fun getInstance(): CustomLinkMovementMethod = sharedInstance
  }
}
