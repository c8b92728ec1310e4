package shared

import com.alralin.commons.PaymentResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import o.ScreenFactory
import com.alralin.ui.onboarding.RetryBottomSheet

/**
 * The names the SDK's screens call their fragment factory by (a name no other file holds);
 * each builds through the built o/ScreenFactory, except the retry sheet, which the
 * callers hand the request and ScreenFactory.newRetryBottomSheet() does not take.
 */
object FragmentFactory {
    fun newStartFragment(base64Request: String, checksum: String, payLaterName: String, offerTags: ArrayList<String>?) =
        ScreenFactory.newPayLaterCredentialInputFragment(base64Request, checksum, payLaterName, offerTags)

    fun newVerifyOtpFragment(base64Request: String, checksum: String, payLaterName: String, mobileNumber: String, transactionRefNo: String, dueDate: String) =
        ScreenFactory.newPayLaterVerifyInputFragment(base64Request, checksum, payLaterName, mobileNumber, transactionRefNo, dueDate)

    internal fun createSend(wallet: Wallet, base64Request: String, checksum: String, credentialEditable: Boolean) =
        ScreenFactory.newWalletCredentialInputFragment(wallet, base64Request, checksum, credentialEditable)

    internal fun createVerify(wallet: Wallet, base64Request: String, checksum: String, mobileNumber: String, validateToken: String) =
        ScreenFactory.newWalletVerifyInputFragment(wallet, base64Request, checksum, mobileNumber, validateToken)

    internal fun createAppsFragment(
        base64Request: String,
        checksum: String,
        upiEnabledApps: ArrayList<UpiApp>,
        upiCollectAvailability: UpiCollectAvailability,
        requestCode: Int
    ) = ScreenFactory.newUpiIntentFragment(base64Request, checksum, upiEnabledApps, upiCollectAvailability, requestCode)

    internal fun createInstrumentFragment(base64Request: String, checksum: String, upiCollectAvailability: UpiCollectAvailability, requestCode: Int) =
        ScreenFactory.newUpiCollectFragment(base64Request, checksum, upiCollectAvailability, requestCode)

    fun newOnboardingFragment(base64Request: String, checksum: String, dreamXWalletInfo: DreamXWalletInfo) =
        ScreenFactory.newWalletOnboardingFragment(base64Request, checksum, dreamXWalletInfo)

    internal fun newDetailsFragment(base64Request: String, checksum: String, details: WalletDetails, withJit: Boolean) =
        ScreenFactory.newCreatingWalletFragment(base64Request, checksum, details, withJit)

    fun newResultFragment(dreamXWalletInfo: DreamXWalletInfo, base64Request: String, details: WalletDetails?, result: PaymentResult?) =
        ScreenFactory.newCreateWalletSuccessFragment(base64Request, result, details, dreamXWalletInfo)

    fun newLoadingSheet(title: String?, message: String?) = ScreenFactory.newLoadingBottomSheet(title, message)

    /** The sheet reads the request (for its analytics) from its arguments, under the key its delegate names. */
    internal fun newRetryBottomSheet(base64Request: String) =
        RetryBottomSheet().apply { arguments = android.os.Bundle().apply { putString("base64_request", base64Request) } }
}
