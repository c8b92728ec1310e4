/*
 * Asks the user to link a wallet by sending an OTP to the phone number taken from the decoded
 * request. Arguments live in fragment-argument delegates, set through setScreenArguments, and
 * authModel is decoded from base64Request on first access in onViewCreated. The link button sends
 * the OTP through AlraLin and reports success or failure to the host activity, but only if it
 * implements WalletOtpListener (captured in onAttach). Cancel finishes the host activity, and the
 * keyboard is hidden whenever the fragment pauses.
 */
package com.alralin.ui.wallets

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
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import shared.R
import app.WalletAnalytics.INSTANCE as WalletAnalytics
import o.WalletLinkView as WalletOtpListener
import app.ScreenArguments as WalletScreenArguments
import shared.fragmentArgument

internal class WalletCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {

    private var base64Request: String by fragmentArgument("base64_request", "")
    private var checksum: String by fragmentArgument("checksum", "")
    /**
     * Falls back to PAYTM when no wallet argument was stored.
     */
    private var wallet: Wallet by fragmentArgument("wallet_type", Wallet.PAYTM)
    private var isMobileNumberEditable: Boolean by fragmentArgument("credential_editable", false)

    /**
     * Decoded once and cached, so base64Request must already hold its final value when
     * onViewCreated first reads this; later changes to the argument are not reflected.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * The when covers every Wallet case and gives the display name used in the title text.
     */
    private val walletName: String by lazy {
        when (wallet) {
            Wallet.PAYTM -> "Paytm"
            Wallet.MOBIKWIK -> "MobiKwik"
            Wallet.PHONEPE -> "PhonePe"
            Wallet.AMAZONPAY -> "AmazonPay"
            Wallet.ALRALIN -> "Acme Wallet"
        }
    }

    private var listener: WalletOtpListener? = null

    /**
     * Writes through the argument delegates; it must run before the view is created, because
     * authModel is cached from whatever base64Request holds at first access.
     */
    fun setScreenArguments(arguments: WalletScreenArguments.WalletCredentialInputFragmentArguments) {
        checksum = arguments.checksum
        base64Request = arguments.base64Request
        wallet = arguments.wallet
        isMobileNumberEditable = arguments.isCredentialEditable
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the listener leaves it null, and then every OTP success
        // or failure is silently dropped.
        if (context is WalletOtpListener) {
            listener = context
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCredentialInputBinding =
        FragmentWalletCredentialInputBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreen("Link Wallet")
        WalletAnalytics.trackWalletOtpLanded(authModel, wallet.name)

        // Wallets without a case keep the layout's default logo; only ALRALIN hides the info
        // view.
        when (wallet) {
            Wallet.PAYTM -> binding.logo.setImageResource(R.drawable.ic_paytm_logo)
            Wallet.MOBIKWIK -> binding.logo.setImageResource(R.drawable.ic_mobikwik_logo)
            Wallet.PHONEPE -> binding.logo.setImageResource(R.drawable.ic_phonepe_logo)
            Wallet.ALRALIN -> {
                binding.logo.setImageResource(R.drawable.alralin_red)
                binding.infoView.visibility = View.GONE
            }
            else -> {
            }
        }

        binding.titleText.text = getString(R.string.link_wallet_with, walletName)
        // May be null; sendOtp checks this and reports failure instead of calling the network.
        binding.phoneText.text = authModel.customer.phone
        binding.descText.setText(R.string.account_link_desc)

        binding.cancelButton.setOnClickListener { finishActivity() }
        binding.linkButton.setOnClickListener { sendOtp() }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun sendOtp() {
        val customer = authModel.customer
        val phone = customer.phone

        // A missing phone number reports failure at once, with no OTP request and no progress
        // shown.
        if (phone == null) {
            notifyFailure()
        } else {
            AlraLin.getWallet().sendOtp(phone, base64Request, checksum, wallet,
                object : ResponseListener<SendOtpResult> {
                    override fun onEvent(response: Response<SendOtpResult>) {
                        when (response) {
                            is Response.Complete -> {
                                dismissProgress()

                                val body = response.data as SendOtpResult
                                // Hands the number and token from the response to the host, which
                                // is expected to show the verification step.
                                notifyOtpSent(body.mobileNumber, body.validateToken)
                            }
                            is Response.Error -> {
                                dismissProgress()
                                notifyFailure()
                            }
                            Response.Loading -> {
                                showProgress()
                            }
                        }
                    }
                }, false)
        }
    }

    private fun notifyOtpSent(phone: String, validateToken: String) {
        listener?.showVerifyOtp(phone, validateToken)
    }

    private fun notifyFailure() {
        listener?.showSendOtpError()
    }

    private fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    private fun dismissProgress() {
        // INVISIBLE keeps the progress view's space in the layout, unlike the GONE used elsewhere.
        binding.progressView.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so leaving the screen for the OTP step or the background closes any
        // open keyboard.
        activity?.hideKeyboard()
    }

}
