package o

/** The wallet link screen's steps (WalletLinkActivity): send the OTP, then verify it. */
sealed class LinkStep {
    data class SendOtp(val base64Request: String, val checksum: String, val credentialEditable: Boolean) : LinkStep()

    data class VerifyOtp(
        val base64Request: String,
        val checksum: String,
        val mobileNumber: String,
        val validateToken: String
    ) : LinkStep()
}
