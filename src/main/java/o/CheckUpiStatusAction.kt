package o

import android.app.Activity

/**
 * Captures the status-check arguments as a () -> Unit. initUpi() runs on each invoke, before
 * the UPI option list (UpiLauncher.startUpiOptionList).
 */
internal class CheckUpiStatusAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
) : () -> Unit {

    override fun invoke() {
        initUpi()
        UpiLauncher.startUpiOptionList(activity, requestCode, base64, checkSum)
    }
}
