package o

import app.PaytmWalletLinker
import app.UnlinkWalletRequest
import com.alralin.commons.wallets.Wallet
import payments.OtpFlow
import payments.UnlinkFlow

/** Paytm: OTP link (PaytmWalletLinker) and unlink over the gateway. */
class PaytmOperations(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : WalletOperations(Wallet.PAYTM) {
    private val linker by lazy { PaytmWalletLinker(base64Request, checksum) }
    private val unlink by lazy { UnlinkWalletRequest(base64Request, checksum) }

    override fun getAuthOperation(): OtpFlow = linker

    override fun getUnlinkOperation(): UnlinkFlow = unlink
}
