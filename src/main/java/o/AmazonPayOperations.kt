package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.wallets.Wallet
import core.ActivityResultOperation
import payments.AmazonPayCharge
import payments.UnlinkFlow

/**
 * Amazon Pay: wallet details, and the charge (gateway order, then the Amazon Pay page in a Custom
 * Tab when the balance does not settle it), whose result comes back through the hosting activity,
 * and the unlink over the gateway. Its link flow (Login with Amazon) is not built yet.
 */
class AmazonPayOperations(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : WalletOperations(Wallet.AMAZONPAY), ActivityResultOperation {
    private val charge by lazy { AmazonPayCharge(base64Request, checksum, offerTags, walletBalance) }

    private val unlink by lazy { AmazonPayUnlink(base64Request, checksum) }

    override fun getChargeOperation(): WalletCharger = charge

    override fun getUnlinkOperation(): UnlinkFlow = unlink

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        charge.handleActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        charge.dispose()
        super.release()
    }
}
