package o

import com.alralin.commons.wallets.Wallet
import payments.UnlinkFlow

/** PhonePe wallet: unlink over the gateway (payments go through the PhonePe SDK's UPI flow). */
class PhonePeOperations(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : GatewayWalletOperations(Wallet.PHONEPE) {
    private val unlink by lazy { UnlinkWalletPresenter(base64Request, checksum) }

    override val unlinkOperation: UnlinkFlow get() = unlink
}
