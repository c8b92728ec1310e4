/*
 * Selection handler that triggers the popup's haptic feedback for a non-null reaction and returns
 * true on every path, including a null reaction.
 */
package o

internal class ReactionPopupListener(private val mode: ReactionPopup) : (Reaction?) -> Boolean {
    override fun invoke(reaction: Reaction?): Boolean {
        if (reaction != null) {
            mode.performHaptic()
            if (mode.callback != null && !mode.instrumenting) {
                return true
            }
        }
        return true
    }
}
