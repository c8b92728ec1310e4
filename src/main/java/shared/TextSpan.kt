package shared

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat

/**
 * A styled part of a text: the part (found by text, or from start to end), and optionally its
 * colour, font style and size resources, and bold.
 */
class TextSpan(
    val text: String,
    val start: Int = -1,
    val end: Int = -1,
    val colorRes: Int? = null,
    val typefaceStyle: Int? = null,
    val sizeRes: Int? = null,
    val isBold: Boolean = false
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
        }
        return result
    }
}

/** The text with its spans applied against the app's resources (a provider's bold and colour parts). */
fun o.DeprecatedSinceApi.resolveText(text: CharSequence, spans: List<TextSpan>): CharSequence =
    TextProcessor.apply(com.app.dream11.dream11.DreamApplication.getInstance(), text, spans)
