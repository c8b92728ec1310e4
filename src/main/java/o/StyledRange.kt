package o

/**
 * A styled range of a text, as DeprecatedSinceApi.replaceSpans (o.ContentView.styleText) applies it:
 * length characters from start, an optional tap, font (a string resource naming the typeface),
 * colour resource, underline and strike-through.
 */
open class StyledRange(
    val start: Int,
    val length: Int,
    val onClick: (() -> Unit)? = null,
    val font: Int? = null,
    val color: Int? = null,
    val isUnderline: Boolean = false,
    val isStrikethrough: Boolean = false
)
