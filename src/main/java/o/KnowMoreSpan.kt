package o

/** The tappable "know more" part of a chat notice: the part, its tap, its font and colour. */
class KnowMoreSpan(
    message: CharSequence,
    part: String,
    onClick: () -> Unit,
    fontRes: Int,
    colorRes: Int
) : StyledRange(message.indexOf(part), part.length, onClick, fontRes, colorRes)

/** The notice's styled ranges, as DeprecatedSinceApi.replaceSpans takes them. */
object TextFormatter {
    @JvmStatic
    fun format(span: KnowMoreSpan): List<StyledRange> = listOf(span)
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
