/*
 * Runs the wallet-creation step of onboarding. Once the view exists it logs a landing event, picks
 * loading texts by the JIT flag, and asks the wallet service to auto-order a credit wallet with
 * the request and checksum from setScreenArguments. A completed order starts a wallet-details
 * fetch, and either outcome of that fetch reaches the host's WalletCreationListener as a Created
 * result. A failed order hides the loading views and shows a RetryBottomSheet as a child fragment,
 * whose onRetry is forwarded to the listener as a Retry result. setScreenArguments has to run
 * before onViewCreated, or the defaults of empty strings and false are used.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment as ViewBindingFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentCreatingWalletBinding
import shared.FragmentArguments
import app.WalletAnalytics.INSTANCE as OnboardingAnalytics
import app.ScreenArguments
import shared.RetryListener
import shared.FragmentFactory
import shared.WalletCreationListener
import shared.WalletCreationResult

internal class CreatingWalletFragment : ViewBindingFragment<FragmentCreatingWalletBinding>(),
    RetryListener {

    /**
     * Set only when the host context implements WalletCreationListener; otherwise every result is
     * dropped by the safe calls.
     */
    private var listener: WalletCreationListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatingWalletBinding =
        FragmentCreatingWalletBinding::inflate

    /**
     * Passed unchanged to both wallet calls, the analytics events and the retry sheet.
     */
    private var base64Request by FragmentArguments.argument(this, "base64_request", "")
    private var checksum by FragmentArguments.argument(this, "checksum", "")
    /**
     * Read only as the source of the meta map copied into freshly fetched details.
     */
    private var walletDetails: WalletDetails? by FragmentArguments.argument(this, "wallet_details")

    private var isJitFlag  by FragmentArguments.argument(this, "is_jit", false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletCreationListener) {
            listener = context
        }
    }

    /**
     * Writes go through the argument delegates, so the values are read back later in onViewCreated
     * and the wallet calls.
     */
    fun setScreenArguments(args: ScreenArguments.CreateWalletFragmentArguments) {
        base64Request = args.base64Request
        checksum = args.checksum
        walletDetails = args.walletDetails
        isJitFlag = args.isWithJit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OnboardingAnalytics.trackCreatingWalletScreenLanded(
            base64Request.asAuthModel(),
            false
        )



        // Set before ordering so the message already has the right wording when the Loading state
        // makes it visible.
        updateLoadingText()


        autoOrderWallet()
    }

    private fun updateLoadingText() {
        if (isJitFlag) {
            binding.balanceLabel.text = getString(R.string.dpay_available_amount)
            binding.jitInfo.isVisible = true
            binding.loadingMessage.text = getString(R.string.dpay_jit_loading_message)
        } else {
            binding.balanceLabel.text = getString(R.string.dpay_wallet_balance)
            binding.jitInfo.isVisible = false
            binding.loadingMessage.text = getString(R.string.dpay_non_jit_loading_message)
        }
    }

    private fun autoOrderWallet() {
        AlraLin.getWallet()
            .autoOrder(
                base64Request,
                checksum,
                Wallet.ALRALIN,
                WalletOrderType.CREDIT
            ) { result ->
                when (result) {
                    // These views stay visible through the following details fetch, since only the
                    // Error branch hides them.
                    Response.Loading -> {
                        binding.progressView.isVisible = true
                        binding.loadingMessage.isVisible = true
                    }
                    is Response.Complete -> {

                        // The order's payment result is carried into the details callback so both
                        // can be reported together.
                        fetchWalletDetails(result.data)
                    }
                    is Response.Error -> {

                        binding.progressView.isVisible = false
                        binding.loadingMessage.isVisible = false
                        // The sheet is a child fragment, so its onRetry reaches this fragment
                        // through parentFragment.
                        showRetryDialog()
                    }
                }
            }
    }

    private fun fetchWalletDetails(result: PaymentResult?) {
        AlraLin.getWallet()
            .fetchWalletDetails(
                base64Request,
                checksum,
                Wallet.ALRALIN
            ) { details: Response<WalletDetails> ->
                when (details) {
                    // Nothing to do: progress is already shown from the order step.
                    Response.Loading -> {

                    }
                    is Response.Complete -> {

                        deliverResult(result, details.data)
                    }
                    is Response.Error -> {

                        // The order itself succeeded, so creation is still reported, just without
                        // details.
                        deliverResult(result, null)
                    }
                }
            }
    }

    /**
     * Merges the fetched details with the meta map from the arguments, then reports success; a
     * null details stays null.
     */
    private fun deliverResult(result: PaymentResult?, details: WalletDetails?) {
        // Carry over the meta map from the wallet details passed in the arguments
        details?.walletMetaMapDetails = walletDetails?.walletMetaMapDetails
        listener?.onResult(WalletCreationResult.Created(result, details))
    }


    private fun showRetryDialog() {
        if (!canShowRetry()) {
            return
        }

        FragmentFactory.newRetryBottomSheet(base64Request).show(childFragmentManager, "RetryBottomSheet")
    }

    /**
     * Guards against stacking sheets and against showing one on a dead host; for example, a second
     * Error callback finds the tagged sheet and returns false.
     */
    private fun canShowRetry(): Boolean {
        val activity = activity
        return activity != null && childFragmentManager.findFragmentByTag("RetryBottomSheet") == null &&
                !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Only forwards the request; this fragment does not reissue the order itself.
     */
    override fun onRetry() {
        listener?.onResult(WalletCreationResult.Retry)
    }
}
