package o

import android.app.Activity
import com.alralin.commons.wallets.Wallet
import payments.MobikwikOtp
import payments.MobikwikUnlink
import payments.OtpFlow
import payments.UnlinkFlow

/** Mobikwik: OTP link and unlink over the gateway (its web checkout comes through chargeUrl). */
class MobikwikOperations(
    private val activity: Activity?,
    private val requestCode: Int?,
    private val base64Request: String,
    private val checksum: String,
    private val chargeUrl: String?,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : WalletOperations(Wallet.MOBIKWIK) {
    private val otp by lazy { MobikwikOtp(base64Request, checksum) }
    private val unlink by lazy { MobikwikUnlink(base64Request, checksum) }

    override fun getAuthOperation(): OtpFlow = otp

    override fun getUnlinkOperation(): UnlinkFlow = unlink
}
