package o

import android.app.Activity

/**
 * Captures the add-card arguments as a () -> Unit. initCards() runs on each invoke, before
 * CardPayments.startCardActivity (the add-card form, flow 1).
 */
internal class AddCardAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
) : () -> Unit {

    override fun invoke() {
        initCards()
        CardPayments.startCardActivity(activity, requestCode, base64, checkSum)
    }
}
