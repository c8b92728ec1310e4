package common

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.app.dream11.ui.DreamUrlSpan

/** Finds the web links in a text view's text and makes each a DreamUrlSpan for the view. */
class LinkTransformationMethod(
  private val listener: DreamUrlSpan.Listener,
  private val underlineLinks: Boolean,
) : TransformationMethod {
  override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
    if (source == null || view !is TextView) return source
    val text = SpannableString(source)
    Linkify.addLinks(text, Linkify.WEB_URLS)
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
      val start = text.getSpanStart(span)
      val end = text.getSpanEnd(span)
      text.removeSpan(span)
      text.setSpan(DreamUrlSpan(span.url, listener, underlineLinks), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
  }

  override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
  }
}
