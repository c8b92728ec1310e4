package o

import com.alralin.commons.wallets.WalletDetails

/** The wallet link screen hosting the send-OTP and verify-OTP steps (WalletLinkActivity). */
interface WalletLinkView {
    /** The OTP was sent to mobileNumber: go to the verify step with the server's token. */
    fun showVerifyOtp(mobileNumber: String, validateToken: String)

    fun showSendOtpError()

    fun onWalletLinked(walletDetails: WalletDetails)
}
