/*
 * Hosts a two-step wallet linking flow in a single fragment container: a send-OTP step, then a
 * verify-OTP step. The launch intent carries the wallet, the encoded request, its checksum and the
 * editable flag, and each is read lazily on first use. Callers of the WalletLinkView methods drive
 * the flow. showVerifyOtp moves it to the verify step, showSendOtpError reports a failure, and
 * onWalletLinked passes the linked wallet's details to finishWithCompleteResult.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.BaseActivity

import java.io.Serializable

import shared.ActivityPaytmLinkFlowBinding
import shared.FragmentFactory as LinkFragments
import o.LinkStep
import o.R
import shared.ToolbarLayoutBinding
import shared.show
import o.WalletLinkView

class WalletLinkActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), WalletLinkView {
    
    companion object {
        /**
         * The extra keys written here must match the ones read by the lazy properties below; a
         * mismatched key makes those properties fall back to their defaults.
         */
        fun createIntent(context: Context, wallet: Wallet, base64Request: String, checksum: String, credentialEditable: Boolean): Intent {
            return Intent(context, WalletLinkActivity::class.java).apply {
                putExtra("wallet_type", wallet as Serializable)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("credential_editable", credentialEditable)
            }
        }
    }
    
    /**
     * Unlike the other extras, this one has no default value and is first read when showStep
     * builds a fragment.
     */
    private val wallet: Wallet by lazy {
        intent.extras?.getSerializable("wallet_type") as Wallet
    }
    
    /**
     * A missing string extra becomes an empty string rather than null.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request", null) ?: ""
    }
    
    private val checksum: String by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }
    
    private val credentialEditable: Boolean by lazy {
        intent.extras?.getBoolean("credential_editable", false) ?: false
    }
    
    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding
        get() = ActivityPaytmLinkFlowBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupToolbar()
        // The flow opens on the send-OTP step; a recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            showStep(LinkStep.SendOtp(base64Request, checksum, credentialEditable))
        } else if (supportFragmentManager.findFragmentById(R.id.fragment_container) is WalletVerifyInputFragment) {
            // The fragment manager restores the fragment but not the toolbar title, so the verify
            // step's title is set again here.
            setToolbarTitle("Verify OTP")
        }
    }

    override val toolbarLayout: ToolbarLayoutBinding get() = binding.toolbarLayout
    
    // Shows the fragment for the given step of the linking flow.
    private fun showStep(step: LinkStep) {
        val fragment = when (step) {
            is LinkStep.SendOtp -> LinkFragments.createSend(
                wallet = wallet,
                base64Request = step.base64Request,
                checksum = step.checksum,
                credentialEditable = step.credentialEditable
            )
            is LinkStep.VerifyOtp -> {
                // The title is set while the step is resolved, before the fragment transaction is
                // committed.
                setToolbarTitle("Verify OTP")
                // The request and checksum come from the activity's intent extras, not from the
                // step object.
                LinkFragments.createVerify(
                    wallet = wallet,
                    base64Request = base64Request,
                    checksum = checksum,
                    mobileNumber = step.mobileNumber,
                    validateToken = step.validateToken
                )
            }
        }
        showFragment(fragment)
    }
    
    private fun showFragment(fragment: Fragment) {
        // Replace removes the previous step's fragment, and no back stack entry is added, so Back
        // does not return to the send-OTP step.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
    
    /**
     * The step is built with the activity's own request and checksum, so a caller supplies only
     * the number and token.
     */
    override fun showVerifyOtp(mobileNumber: String, validateToken: String) {
        showStep(
            LinkStep.VerifyOtp(
                base64Request = base64Request,
                checksum = checksum,
                mobileNumber = mobileNumber,
                validateToken = validateToken
            )
        )
    }
    
    override fun showSendOtpError() {
        val view = window.decorView.findViewById<View>(android.R.id.content)
        view.show("", "Couldn't send OTP. Please try again.", false)
    }
    
    override fun onWalletLinked(walletDetails: WalletDetails) {
        finishWithCompleteResult(walletDetails)
    }
}
