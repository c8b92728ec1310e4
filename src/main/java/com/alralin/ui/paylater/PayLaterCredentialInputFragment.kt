/*
 * Shows a screen for linking a pay-later account and hands the result to the hosting activity.
 * Values given to setScreenArguments are held by argument delegates, and authModel is built from
 * base64Request the first time it is read. When the view is created, the screen fills in its
 * title, phone number and description and reports that it was shown. The link button calls
 * initiatePayment: Loading shows progress, Complete passes the reference number and due date to
 * the host, and Error tells the host the OTP send failed. Cancel records the cancellation and
 * finishes the activity.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import app.ScreenArguments as PayLaterArguments
import shared.PayLaterHost as PayLaterCredentialListener
import shared.PayLaterEvents
import shared.argument
import shared.listArgument
import java.util.ArrayList

class PayLaterCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {
    private var listener: PayLaterCredentialListener? = null

    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var payLaterName: String by argument("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var offerTags: ArrayList<String> by listArgument("offer_tags", arrayListOf())
    /**
     * Built once on first access, so base64Request must be set before the view is created; later
     * changes to base64Request don't change it.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    /**
     * Call this before the fragment's view is created; a null offerTags list is stored as an empty
     * list.
     */
    fun setScreenArguments(arguments: PayLaterArguments.PayLaterCredentialInputFragmentArguments){
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        payLaterName = arguments.payLaterName
        offerTags = arguments.offerTags ?: arrayListOf()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host doesn't implement the listener, listener stays null and both host
        // notifications do nothing.
        if (context is PayLaterCredentialListener) {
            listener = context
        }
    }

    private fun notifyHostComplete(
        verificationTransactionId: String,
        expiryDate: String
    ) {
        listener?.showVerifyOtp(verificationTransactionId, expiryDate)
    }

    private fun notifyHostCancelled() {
        listener?.showOtpSendError()
    }

    private fun closeScreen() {
        PayLaterEvents.onLinkCancelled(authModel)
        activity?.finish()
    }

    private fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressView.visibility = View.INVISIBLE
    }

    private fun startPayment() {
        PayLaterEvents.onLinkClicked(authModel)
        // Without a phone number the payment can't start, so the host is told it was cancelled
        authModel.customer.phone?.let {
            AlraLin.getPayLater()
                .initiatePayment(base64Request, checksum, offerTags, ResponseListener { response ->
                    when (response) {
                        is Response.Complete ->
                            with(response) {
                                hideProgress()
                                // transactionRefNo becomes the verification id and dueDate the
                                // expiry date that the host's OTP screen receives.
                                with(data as PayLaterInitiatePaymentResult) {
                                    notifyHostComplete(
                                        transactionRefNo,
                                        dueDate
                                    )
                                }
                            }
                        is Response.Error -> {
                            hideProgress()
                            notifyHostCancelled()
                        }
                        // Loading only shows the progress view; Complete and Error both hide it
                        // before they notify the host.
                        Response.Loading -> showProgress()
                    }
                })
        } ?: notifyHostCancelled()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCredentialInputBinding =
        FragmentWalletCredentialInputBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tracked screen name, logo and description stay the same for every pay-later name;
        // only the title uses payLaterName.
        trackScreen("Link Lazypay")
        binding.logo.setImageResource(R.drawable.ic_lazypay)
        binding.titleText.text = getString(R.string.link_wallet_with, payLaterName)
        binding.phoneText.text = authModel.customer.phone
        binding.descText.setText(R.string.account_link_desc)
        PayLaterEvents.onLinkScreenShown(authModel)
        binding.linkButton.setOnClickListener { startPayment() }
        binding.cancelButton.setOnClickListener { closeScreen() }
    }

    override fun onPause() {
        super.onPause()
        // Hides any open keyboard each time the screen leaves the foreground.
        activity?.hideKeyboard()
    }
}
