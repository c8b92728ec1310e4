package shared

import com.alralin.commons.PaymentResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import com.alralin.ui.onboarding.CreateWalletSuccessFragment
import com.alralin.ui.onboarding.CreatingWalletFragment
import com.alralin.ui.onboarding.RetryBottomSheet
import com.alralin.ui.onboarding.WalletOnboardingFragment
import com.alralin.ui.paylater.PayLaterCredentialInputFragment
import com.alralin.ui.paylater.PayLaterVerifyInputFragment
import com.alralin.ui.upi.UPICollectFragment
import com.alralin.ui.upi.UPIIntentFragment
import com.alralin.ui.wallets.WalletCredentialInputFragment
import com.alralin.ui.wallets.WalletVerifyInputFragment
import o.ScreenArguments

/**
 * The pay-later, wallet-link and UPI option fragments, as o/ScreenFactory builds them
 * (newPayLaterCredentialInputFragment, newPayLaterVerifyInputFragment, newWalletCredentialInputFragment,
 * newWalletVerifyInputFragment, newUpiIntentFragment, newUpiCollectFragment, and the wallet onboarding
 * screens); ScreenFactory also needs the card fragments, which do not build yet.
 */
object FragmentFactory {
    fun newStartFragment(base64Request: String, checksum: String, payLaterName: String, offerTags: ArrayList<String>?) =
        PayLaterCredentialInputFragment().apply {
            setScreenArguments(ScreenArguments.PayLaterCredentialInputFragmentArguments(base64Request, checksum, payLaterName, offerTags))
        }

    fun newVerifyOtpFragment(base64Request: String, checksum: String, payLaterName: String, mobileNumber: String, transactionRefNo: String, dueDate: String) =
        PayLaterVerifyInputFragment().apply {
            setScreenArguments(ScreenArguments.PayLaterVerifyInputFragmentArguments(base64Request, checksum, payLaterName, mobileNumber, transactionRefNo, dueDate))
        }

    internal fun createSend(wallet: Wallet, base64Request: String, checksum: String, credentialEditable: Boolean) =
        WalletCredentialInputFragment().apply {
            setScreenArguments(ScreenArguments.WalletCredentialInputFragmentArguments(wallet, base64Request, checksum, credentialEditable))
        }

    internal fun createVerify(wallet: Wallet, base64Request: String, checksum: String, mobileNumber: String, validateToken: String) =
        WalletVerifyInputFragment().apply {
            setScreenArguments(ScreenArguments.WalletVerifyInputFragmentArguments(wallet, base64Request, checksum, mobileNumber, validateToken))
        }

    internal fun createAppsFragment(
        base64Request: String,
        checksum: String,
        upiEnabledApps: ArrayList<UpiApp>,
        upiCollectAvailability: UpiCollectAvailability,
        requestCode: Int
    ) = UPIIntentFragment().apply {
        setScreenArguments(ScreenArguments.UPIIntentFragmentArguments(base64Request, checksum, upiEnabledApps, upiCollectAvailability, requestCode))
    }

    internal fun createInstrumentFragment(base64Request: String, checksum: String, upiCollectAvailability: UpiCollectAvailability, requestCode: Int) =
        UPICollectFragment().apply {
            setScreenArguments(ScreenArguments.UpiCollectFragmentArguments(base64Request, checksum, upiCollectAvailability, requestCode))
        }

    fun newOnboardingFragment(base64Request: String, checksum: String, dreamXWalletInfo: DreamXWalletInfo) =
        WalletOnboardingFragment().apply {
            setScreenArguments(ScreenArguments.WalletOnboardingArguments(base64Request, checksum, dreamXWalletInfo))
        }

    internal fun newDetailsFragment(base64Request: String, checksum: String, details: WalletDetails, withJit: Boolean) =
        CreatingWalletFragment().apply {
            setScreenArguments(ScreenArguments.CreatingWalletFragmentArguments(base64Request, checksum, details, withJit))
        }

    fun newResultFragment(dreamXWalletInfo: DreamXWalletInfo, base64Request: String, details: WalletDetails?, result: PaymentResult?) =
        CreateWalletSuccessFragment().apply {
            setScreenArguments(ScreenArguments.CreateWalletSuccessFragmentArguments(base64Request, result, details, dreamXWalletInfo))
        }

    fun newLoadingSheet(title: String?, message: String?) =
        LoadingBottomSheet().apply { setScreenArguments(ScreenArguments.LoadingBottomsheetArguments(title, message)) }

    /** The sheet reads the request (for its analytics) from its arguments, under the key its delegate names. */
    internal fun newRetryBottomSheet(base64Request: String) =
        RetryBottomSheet().apply { arguments = android.os.Bundle().apply { putString("base64_request", base64Request) } }
}
