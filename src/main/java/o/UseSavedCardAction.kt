/*
 * Stores a saved card with its payment arguments as a () -> Unit: each invoke calls initCards(),
 * then CardPayments.startSavedCardActivity with them.
 */
package o

import android.app.Activity

import com.alralin.commons.cards.SavedCardModel

internal class UseSavedCardAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
    private val savedCard: SavedCardModel,
) : () -> Unit {

    override fun invoke() {
        initCards()
        CardPayments.startSavedCardActivity(activity, requestCode, base64, checkSum, savedCard)
    }
}
