package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

/** The arguments each SDK fragment takes (o/ScreenFactory builds the fragments with them). */
object ScreenArguments {
    data class PayLaterCredentialInputFragmentArguments(
        val base64Request: String,
        val checksum: String,
        val payLaterName: String,
        val offerTags: ArrayList<String>?
    )

    data class PayLaterVerifyInputFragmentArguments(
        val base64Request: String,
        val checksum: String,
        val payLaterName: String,
        val mobileNumber: String,
        val transactionRefNo: String,
        val dueDate: String
    )

    data class WalletCredentialInputFragmentArguments(
        val wallet: Wallet,
        val base64Request: String,
        val checksum: String,
        val credentialEditable: Boolean
    )

    data class WalletVerifyInputFragmentArguments(
        val wallet: Wallet,
        val base64Request: String,
        val checksum: String,
        val mobileNumber: String,
        val validateToken: String
    )

    data class UPIIntentFragmentArguments(
        val base64Request: String,
        val checksum: String,
        val upiEnabledApps: ArrayList<UpiApp>,
        val upiCollectAvailability: UpiCollectAvailability,
        val requestCode: Int
    )

    data class UpiCollectFragmentArguments(
        val base64Request: String,
        val checksum: String,
        val upiCollectAvailability: UpiCollectAvailability,
        val requestCode: Int
    )

    data class WalletOnboardingArguments(
        val base64Request: String,
        val checksum: String,
        val dreamXWalletInfo: DreamXWalletInfo
    )

    data class CreatingWalletFragmentArguments(
        val base64Request: String,
        val checksum: String,
        val walletDetails: WalletDetails,
        val isJit: Boolean
    )

    data class CreateWalletSuccessFragmentArguments(
        val base64Request: String,
        val paymentResult: PaymentResult?,
        val walletDetails: WalletDetails?,
        val dreamXWalletInfo: DreamXWalletInfo
    )

    data class LoadingBottomsheetArguments(val title: String?, val subtitle: String?)
}
