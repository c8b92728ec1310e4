package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.wallets.Wallet
import core.ActivityResultOperation
import payments.AmazonPayCharge
import payments.UnlinkFlow

/**
 * Amazon Pay: wallet details; the link (Amazon's authorization page, then the auth code to the
 * gateway) and the charge (gateway order, then the Amazon Pay page in a Custom Tab when the balance
 * does not settle it), whose results come back through the hosting activity; the unlink.
 */
class AmazonPayOperations(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : GatewayWalletOperations(Wallet.AMAZONPAY), ActivityResultOperation {
    private val charge by lazy { AmazonPayCharge(base64Request, checksum, offerTags, walletBalance) }

    private val unlink by lazy { AmazonPayUnlink(base64Request, checksum) }

    private val link by lazy { AmazonPayLinkFlow(base64Request, checksum) }

    override fun getLinkOperation(): WalletLinking.Linker = link

    override fun getChargeOperation(): WalletCharger = charge

    override fun getUnlinkOperation(): UnlinkFlow = unlink

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        link.handleAuthResult(requestCode, resultCode, data)
        charge.handleActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        link.dispose()
        charge.dispose()
        super.release()
    }
}
