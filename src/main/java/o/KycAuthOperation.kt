package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails

/** Verifies the wallet OTP together with the KYC details that create the wallet (WalletLauncher.verifyOtpWithKyc). */
interface KycAuthOperation {
    fun verifyOtpWithKyc(otp: String, validateToken: String, dreamXWalletInfo: DreamXWalletInfo, verifyOtpListener: ResponseListener<WalletDetails>)

    fun dispose()
}
