package shared

import com.alralin.ui.paylater.PayLaterCredentialInputFragment
import com.alralin.ui.paylater.PayLaterVerifyInputFragment
import o.ScreenArguments

/**
 * The pay-later steps' fragments, as o/ScreenFactory builds them (newPayLaterCredentialInputFragment,
 * newPayLaterVerifyInputFragment); ScreenFactory also needs the card, UPI, wallet and onboarding
 * fragments, which do not build yet.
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
}
