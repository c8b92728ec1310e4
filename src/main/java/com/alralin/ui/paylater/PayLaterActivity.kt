/*
 * Runs a pay-later flow with two screens in one container: a start screen and an OTP verification
 * screen. The request string, checksum and offer tags come lazily from the launch extras. Host
 * callbacks move to the OTP screen or finish the activity with a payment or error result. The
 * toolbar title is set to "Verify OTP" whenever that screen is shown, and set again after
 * recreation.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.ui.BaseActivity
import shared.ActivityPaytmLinkFlowBinding
import shared.FragmentFactory
import shared.PayLaterHost
import o.CredentialBase as PayLaterStep
import shared.R
import shared.ToolbarLayoutBinding
import shared.show

internal class PayLaterActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), PayLaterHost {

    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request", null) ?: ""
    }

    private val checksum by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }

    /**
     * Null when the launcher passed no tags, and forwarded as null to the start screen.
     */
    private val offerTags by lazy {
        intent.extras?.getStringArrayList("offer_tags")
    }

    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding =
        ActivityPaytmLinkFlowBinding::inflate

    override val toolbarLayout: ToolbarLayoutBinding
        get() = binding.toolbarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupToolbar()
        // On a fresh start, the start step is shown first, using the extras from the launching intent.
        if (savedInstanceState == null) {
            showStep(PayLaterStep.CredentialInput(base64Request, checksum))
        } else if (supportFragmentManager.findFragmentById(R.id.fragment_container) is PayLaterVerifyInputFragment) {
            setToolbarTitle("Verify OTP")
        }
    }

    private fun showStep(step: PayLaterStep) {
        // The payment mode is always the LAZY_PAY display name, whatever the step.
        val paymentMode = PayLaterEnum.LAZY_PAY.displayName
        // Any other step returns early and leaves the current screen unchanged.
        val fragment = when (step) {
            is PayLaterStep.CredentialInput ->
                FragmentFactory.newStartFragment(step.base64Request, step.checksum, paymentMode, offerTags)

            is PayLaterStep.VerifyCredential -> {
                setToolbarTitle("Verify OTP")
                // Uses the activity's own request and checksum, not the ones carried on the step;
                // from showVerifyOtp they are the same values.
                FragmentFactory.newVerifyOtpFragment(
                    base64Request,
                    checksum,
                    paymentMode,
                    step.mobileNumber,
                    step.transactionRefNo,
                    step.dueDate
                )
            }
            else -> return
        }
        showFragment(fragment)
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun showVerifyOtp(transactionRefNo: String, dueDate: String) {
        // The phone is taken from the decoded request, and a null phone becomes an empty string.
        val phone = base64Request.asAuthModel().customer.phone.orEmpty()
        val step = PayLaterStep.VerifyCredential(base64Request, checksum, phone, transactionRefNo, dueDate)
        showStep(step)
    }

    override fun showOtpSendError() {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        // Shows the message over the content root and leaves the flow open, unlike onError.
        rootView.show("", "Couldn't send OTP. Please try again.", false)
    }

    override fun onPaymentSuccess(paymentResult: PaymentResult) {
        finishWithCompleteResult(paymentResult)
    }

    override fun onError(throwable: Throwable) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        // Falls back to a fixed OTP message when the throwable has none, then finishes with the
        // error result.
        rootView.show("", throwable.message ?: "Incorrect OTP. Please try again.", false)
        finishWithErrorResult(throwable)
    }

    companion object {
        fun createIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            offerTags: ArrayList<String>?
        ): Intent {
            return Intent(context, PayLaterActivity::class.java).apply {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                // The extra is only put when tags exist, so the reader gets null otherwise; the
                // tags are copied into a new ArrayList.
                offerTags?.let { tags ->
                    putStringArrayListExtra("offer_tags", ArrayList(tags))
                }
            }
        }
    }
}
