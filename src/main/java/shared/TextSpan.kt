package shared

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat

/**
 * A styled part of a text: the part (found by text, or from start to end), and optionally its
 * colour, font style and size resources, bold, and a tap action.
 */
class TextSpan(
    val text: String,
    val start: Int = -1,
    val end: Int = -1,
    val colorRes: Int? = null,
    val typefaceStyle: Int? = null,
    val sizeRes: Int? = null,
    val isBold: Boolean = false,
    val onClick: (() -> Unit)? = null
)

/** Gathers text spans and applies them to a text. */
object TextProcessor {
    @JvmStatic
    fun process(vararg spans: TextSpan): List<TextSpan> = spans.toList()

    /** Spans whose part is not in the text are skipped. */
    @JvmStatic
    fun apply(context: Context, text: CharSequence, spans: List<TextSpan>): CharSequence {
        val result = SpannableString(text)
        for (span in spans) {
            val start = if (span.start >= 0) span.start else text.indexOf(span.text)
            val end = if (span.end >= 0) span.end else start + span.text.length
            if (start < 0 || end > text.length || start >= end) continue
            val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            if (span.isBold) result.setSpan(StyleSpan(Typeface.BOLD), start, end, flags)
            span.typefaceStyle?.let { result.setSpan(StyleSpan(it), start, end, flags) }
            span.colorRes?.let { result.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, it)), start, end, flags) }
            span.sizeRes?.let { result.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(it)), start, end, flags) }
            span.onClick?.let { action ->
                result.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = action()
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, start, end, flags)
            }
        }
        return result
    }

    /** Card texts: each part is found in the text and gets its colour, size, underline or strike-through. */
    @JvmStatic
    fun applyStyled(context: Context, text: CharSequence, parts: List<common.StyledText>): CharSequence {
        val result = SpannableString(text)
        for (part in parts) {
            val start = text.indexOf(part.part.toString())
            if (start < 0 || part.part.isEmpty()) continue
            val end = start + part.part.length
            val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            result.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, part.colorRes)), start, end, flags)
            part.sizeRes?.let { result.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(it)), start, end, flags) }
            if (part.isUnderlined) result.setSpan(UnderlineSpan(), start, end, flags)
            if (part.isStrikeThrough) result.setSpan(StrikethroughSpan(), start, end, flags)
        }
        return result
    }
}
