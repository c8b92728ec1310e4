package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.wallets.Wallet
import core.ActivityResultOperation
import payments.AmazonPayCharge

/**
 * Amazon Pay: wallet details, and the charge (gateway order, then the Amazon Pay page in a Custom
 * Tab when the balance does not settle it), whose result comes back through the hosting activity.
 * Its link and unlink flows (Login with Amazon) are not built yet.
 */
class AmazonPayOperations(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : WalletOperations(Wallet.AMAZONPAY), ActivityResultOperation {
    private val charge by lazy { AmazonPayCharge(base64Request, checksum, offerTags, walletBalance) }

    override fun getChargeOperation(): WalletCharger = charge

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        charge.handleActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        charge.dispose()
        super.release()
    }
}
