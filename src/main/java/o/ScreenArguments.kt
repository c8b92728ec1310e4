package o

import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.commons.wallets.Wallet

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
}
