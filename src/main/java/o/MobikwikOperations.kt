package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.wallets.Wallet
import core.ActivityResultOperation
import payments.MobikwikAutoDebit
import payments.MobikwikCharge
import payments.MobikwikOtp
import payments.MobikwikUnlink
import payments.OtpFlow
import payments.UnlinkFlow

/**
 * Mobikwik: OTP link, auto-debit and unlink over the gateway, and the charge on its web checkout (chargeUrl),
 * whose result comes back through the hosting activity (request code 787).
 */
class MobikwikOperations(
    private val activity: Activity?,
    private val requestCode: Int?,
    private val base64Request: String,
    private val checksum: String,
    private val chargeUrl: String?,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : GatewayWalletOperations(Wallet.MOBIKWIK), ActivityResultOperation {
    private val otp by lazy { MobikwikOtp(base64Request, checksum) }
    private val unlink by lazy { MobikwikUnlink(base64Request, checksum) }
    private val charge by lazy { MobikwikCharge(base64Request, checksum, chargeUrl, walletBalance) }

    override fun getAuthOperation(): OtpFlow = otp

    override fun getUnlinkOperation(): UnlinkFlow = unlink

    override fun getChargeOperation(): WalletCharger = charge

    override fun getAutoDebitOperation(): AutoDebitOperation =
        MobikwikAutoDebit(activity, requestCode, base64Request, checksum, offerTags, walletBalance)

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        charge.onActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        charge.dispose()
        super.release()
    }
}
