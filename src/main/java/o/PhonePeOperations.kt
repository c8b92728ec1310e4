package o

import com.alralin.commons.wallets.Wallet
import payments.OtpFlow
import payments.UnlinkFlow

/** PhonePe wallet: OTP link (o/WalletOtpManager) and unlink over the gateway (payments go through the PhonePe SDK's UPI flow). */
class PhonePeOperations(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : GatewayWalletOperations(Wallet.PHONEPE) {
    private val unlink by lazy { UnlinkWalletPresenter(base64Request, checksum) }
    private val otp by lazy { WalletOtpManager(base64Request, checksum) }

    override val authOperation: OtpFlow get() = otp

    override val unlinkOperation: UnlinkFlow get() = unlink
}
