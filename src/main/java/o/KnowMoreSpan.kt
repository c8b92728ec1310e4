package o

import shared.TextSpan

/** The tappable "know more" part of a chat notice: the part, its tap, its font and colour. */
class KnowMoreSpan(
    val message: CharSequence,
    val part: String,
    val onClick: () -> Unit,
    val fontRes: Int,
    val colorRes: Int
)

/** Turns a notice's tappable part into the text spans a ResourceProvider applies. */
object TextFormatter {
    @JvmStatic
    fun format(span: KnowMoreSpan): List<TextSpan> =
        listOf(TextSpan(span.part, colorRes = span.colorRes, isBold = true, onClick = span.onClick))
}

/** Bold parts and joins of the chat window's header texts. */
object SpannableStyler {
    @JvmStatic
    fun style(text: String, fontRes: Int): android.text.Spannable =
        android.text.SpannableString(text).apply {
            setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    @JvmStatic
    fun join(vararg parts: CharSequence): android.text.Spannable =
        android.text.SpannableString(android.text.TextUtils.concat(*parts))
}
