package o

import android.app.Activity
import android.content.Intent
import app.PaytmWalletLinker
import app.UnlinkWalletRequest
import com.alralin.commons.wallets.Wallet
import core.ActivityResultOperation
import payments.OtpFlow
import payments.UnlinkFlow

/**
 * Paytm: OTP link (PaytmWalletLinker) and unlink over the gateway; the charge through the Paytm SDK,
 * whose result comes back through the hosting activity (request code 777).
 */
class PaytmOperations(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : WalletOperations(Wallet.PAYTM), ActivityResultOperation {
    private val linker by lazy { PaytmWalletLinker(base64Request, checksum) }
    private val unlink by lazy { UnlinkWalletRequest(base64Request, checksum) }

    private val charge by lazy { PaytmWallet(base64Request, checksum, offerTags, walletBalance) }

    override fun getAuthOperation(): OtpFlow = linker

    override fun getChargeOperation(): WalletCharger = charge

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        charge.onActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        charge.dispose()
        super.release()
    }

    override fun getUnlinkOperation(): UnlinkFlow = unlink
}
