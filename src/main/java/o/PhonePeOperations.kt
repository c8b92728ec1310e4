package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import core.ActivityResultOperation
import core.PhonePeFlow
import payments.OtpFlow
import payments.UnlinkFlow

/**
 * PhonePe wallet: OTP link (o/WalletOtpManager) and unlink over the gateway; a charge goes through
 * the PhonePe SDK's UPI flow (core/PhonePeFlow over o/PhonePePaymentHandler), started on the wallet
 * screen, which hands back the PhonePe app's result.
 */
class PhonePeOperations(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : GatewayWalletOperations(Wallet.PHONEPE), ActivityResultOperation {
    private val unlink by lazy { UnlinkWalletPresenter(base64Request, checksum) }
    private val otp by lazy { WalletOtpManager(base64Request, checksum) }
    private var payment: PhonePeFlow? = null

    override val authOperation: OtpFlow get() = otp

    override val unlinkOperation: UnlinkFlow get() = unlink

    override val chargeOperation: WalletCharger = object : WalletCharger {
        override fun start(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
            // 20 is the request code UpiActivity gives the PhonePe SDK's transaction.
            payment = PhonePeFlow(chargeWalletListener).apply { startPayment(activity, base64Request, checksum, 20, offerTags) }
        }

        override fun dispose() {
            payment?.release()
        }
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        payment?.handleActivityResult(base64Request, resultCode, data)
    }

    override fun release() {
        chargeOperation.dispose()
        super.release()
    }
}
