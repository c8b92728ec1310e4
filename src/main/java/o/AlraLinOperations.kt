package o

import android.app.Activity
import android.content.Intent
import app.AlraLinPaymentHandler
import com.alralin.commons.wallets.Wallet
import core.ActivityResultOperation
import payments.OtpFlow
import payments.UnlinkFlow

/**
 * The in-house wallet: OTP link, unlink, orders and auto-debits on the gateway, and the charge on
 * its web checkout (chargeUrl), whose result comes back through the hosting activity (request code
 * 1511).
 */
class AlraLinOperations(
    private val activity: Activity?,
    private val requestCode: Int?,
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val chargeUrl: String?,
    private val walletBalance: Double?
) : WalletOperations(Wallet.ALRALIN), ActivityResultOperation {
    private val charge by lazy { AlraLinPaymentHandler(base64Request, checksum, chargeUrl, walletBalance) }

    private val order by lazy { core.WalletOrderProcessor(activity, requestCode, base64Request, checksum, walletBalance) }

    private val otp by lazy { WalletOtpClient(base64Request, checksum) }
    private val unlink by lazy { MotionEffect(base64Request, checksum) }

    override fun getChargeOperation(): WalletCharger = charge

    override fun getAuthOperation(): OtpFlow = otp

    override fun getUnlinkOperation(): UnlinkFlow = unlink

    override fun getAutoOrderOperation(): AutoOrderOperation = order

    override fun getAutoDebitOperation(): AutoDebitOperation =
        AutoDebitRequest(activity, requestCode, base64Request, checksum, offerTags, walletBalance)

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        charge.onActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        charge.dispose()
        order.dispose()
        super.release()
    }
}
