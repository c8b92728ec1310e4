package o

import android.app.Activity

/**
 * Captures the arguments of a new-card payment as a () -> Unit (despite its name: it opens the
 * card form to save and pay, flow 2). initCards() runs on each invoke, before
 * CardPayments.startCardPayment.
 */
internal class RemoveCardAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
) : () -> Unit {

    override fun invoke() {
        initCards()
        CardPayments.startCardPayment(activity, requestCode, base64, checkSum)
    }
}
