package com.alralin.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.google.android.material.textfield.TextInputLayout
import com.alralin.nonui.AlraLin
import com.lib.dreampay.R
import app.ScreenArguments
import shared.OnboardingHost
import shared.OnboardingStep
import shared.argument
import shared.fragmentArgument
import app.WalletAnalytics.INSTANCE as WalletAnalytics

/**
 * The in-house wallet's KYC step: an OTP goes to the customer's phone, and the OTP with the KYC
 * details (DreamXWalletInfo) creates the wallet; the host then shows the wallet's details.
 */
class WalletOnboardingFragment : Fragment() {
    private var base64Request: String by fragmentArgument("base64_request", "")
    private var checksum: String by fragmentArgument("checksum", "")
    private var dreamXWalletInfo: DreamXWalletInfo? by argument("dreamx_wallet_info")
    private var validateToken: String? = null
    private val authModel by lazy { base64Request.asAuthModel() }
    private val host: OnboardingHost? get() = activity as? OnboardingHost

    fun setScreenArguments(arguments: ScreenArguments.WalletOnboardingArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        dreamXWalletInfo = arguments.dreamXWalletInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wallet_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val info = dreamXWalletInfo ?: return
        view.findViewById<TextView>(R.id.et_mobile_number)!!.text = authModel.customer.phone
        WalletAnalytics.trackCreateWalletOtpLanded(authModel, info.withJit, info.d11Winnings)
        view.findViewById<View>(R.id.btn_verify)!!.setOnClickListener { verify(info) }
        view.findViewById<View>(R.id.btn_resend)!!.setOnClickListener { sendOtp(info, true) }
        sendOtp(info, false)
    }

    private fun sendOtp(info: DreamXWalletInfo, resend: Boolean) {
        AlraLin.getWallet().sendOtp(authModel.customer.phone ?: "", base64Request, checksum, Wallet.ALRALIN,
            object : ResponseListener<SendOtpResult> {
                override fun onEvent(response: Response<SendOtpResult>) {
                    when (response) {
                        is Response.Complete -> validateToken = response.data.validateToken
                        is Response.Error -> {
                            WalletAnalytics.trackOtpError(authModel, info.withJit, "send_otp")
                            showError(response.throwable.message)
                        }
                        else -> Unit
                    }
                }
            }, resend)
    }

    private fun verify(info: DreamXWalletInfo) {
        val otp = view?.findViewById<EditText>(R.id.et_otp)?.text?.toString().orEmpty()
        val token = validateToken
        if (otp.isEmpty() || token == null) {
            showError(getString(R.string.invalid_otp))
            return
        }
        WalletAnalytics.trackCreateWalletOtpInteracted(authModel, "Verify", false, info.withJit, info.d11Winnings)
        host?.onStep(OnboardingStep.ShowLoading(getString(R.string.dpay_creating_wallet), getString(R.string.dpay_please_wait), true))
        AlraLin.getWallet().verifyOtpWithKyc(base64Request, checksum, otp, token, info, object : ResponseListener<WalletDetails> {
            override fun onEvent(response: Response<WalletDetails>) {
                if (response is Response.Loading) return
                host?.onStep(OnboardingStep.ShowLoading("", "", false))
                when (response) {
                    is Response.Complete -> host?.onStep(OnboardingStep.ShowDetails(response.data))
                    is Response.Error -> {
                        WalletAnalytics.trackOtpError(authModel, info.withJit, "verify_otp")
                        showError(context?.getString(R.string.invalid_otp))
                    }
                    else -> Unit
                }
            }
        })
    }

    private fun showError(message: String?) {
        view?.findViewById<TextInputLayout>(R.id.otp_layout)?.error = message
    }
}
