package o

import android.app.Activity

/**
 * Captures the remove-card arguments as a () -> Unit. initCards() runs on each invoke, before
 * removeCard.
 */
internal class RemoveCardAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
) : () -> Unit {

    override fun invoke() {
        initCards()
        CardService.removeCard(activity, requestCode, base64, checkSum)
    }
}
