/*
 * Hosts a wallet onboarding flow in one fragment container, moving between screens as steps arrive
 * through onStep. The request string, checksum and wallet info are read lazily from the launch
 * extras and handed to every fragment the factory builds. The flow starts with the onboarding
 * screen, then shows either the details screen or the result screen, and ends by finishing with a
 * complete or error result. When the wallet info extra is absent, the onboarding and result
 * screens are never shown.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingActivity
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import shared.ActivityWalletOnboardingBinding
import shared.FragmentFactory
import shared.OnboardingHost
import shared.OnboardingStep
import shared.R

internal class WalletOnboardingActivity : ViewBindingActivity<ActivityWalletOnboardingBinding>(), OnboardingHost {

    /**
     * Read once from the extras; a missing extra becomes an empty string that is passed unchanged
     * to every fragment.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request", null) ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }

    /**
     * Null when the extra is absent or is not a DreamXWalletInfo; in that case
     * showOnboardingFragment and showResult do nothing.
     */
    private val dreamXWalletInfo: DreamXWalletInfo? by lazy {
        intent.extras?.getSerializable("dreamx_wallet_info") as? DreamXWalletInfo
    }

    override val bindingInflater: (LayoutInflater) -> ActivityWalletOnboardingBinding =
        ActivityWalletOnboardingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the fragment manager restores the screen already
        // in the container, and replacing it here would discard it.
        if (savedInstanceState == null) {
            showOnboardingFragment()
        }
    }

    private fun showOnboardingFragment() {
        dreamXWalletInfo?.let { info ->
            val fragment = FragmentFactory.newOnboardingFragment(
                base64Request = base64Request,
                checksum = checksum,
                dreamXWalletInfo = info
            )
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    /**
     * Each step either swaps the fragment in the container, toggles the loading sheet, or finishes
     * the activity with a result.
     */
    override fun onStep(onboardingStep: OnboardingStep) {
        when (onboardingStep) {
            is OnboardingStep.ShowDetails -> {
                val info: DreamXWalletInfo? = dreamXWalletInfo
                // A missing wallet info counts as no JIT, so the details screen is shown.
                val withJit: Boolean = info?.withJit ?: false
                // With JIT the details screen is skipped and the result screen is shown directly
                if (withJit) {
                    // The result is null on this path; only ShowResult supplies a payment result.
                    showResult(onboardingStep.details, null)
                } else {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            FragmentFactory.newDetailsFragment(
                                base64Request = base64Request,
                                checksum = checksum,
                                details = onboardingStep.details,
                                withJit = withJit
                            )
                        )
                        .commit()
                }
            }

            is OnboardingStep.ShowResult -> showResult(onboardingStep.details, onboardingStep.result)
            is OnboardingStep.Complete -> finishWithCompleteResult(onboardingStep.result)
            is OnboardingStep.Success -> finishWithCompleteResult(onboardingStep.paymentResult)
            is OnboardingStep.ShowLoading -> {
                // A new sheet is built for every loading step but shown only when isShowing is
                // true; hiding looks up the shown sheet by the same class-name tag, and does
                // nothing if none is found.
                val loadingBottomSheet: DialogFragment =
                    FragmentFactory.newLoadingSheet(onboardingStep.title, onboardingStep.message)
                if (onboardingStep.isShowing) {
                    loadingBottomSheet.show(supportFragmentManager, LoadingBottomSheet::class.java.name)
                } else {
                    (supportFragmentManager
                        .findFragmentByTag(LoadingBottomSheet::class.java.name) as? LoadingBottomSheet)
                        ?.dismiss()
                }
            }

            OnboardingStep.Failed -> finishWithErrorResult(ErrorResult.unknown())
            OnboardingStep.Cancelled -> finishWithErrorResult(ErrorResult.userCancelled())
            // Rebuilds the onboarding screen from the same extras, replacing whatever is in the
            // container.
            OnboardingStep.Restart -> showOnboardingFragment()
        }
    }

    private fun showResult(details: WalletDetails, result: PaymentResult?) {
        dreamXWalletInfo?.let { info ->
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    FragmentFactory.newResultFragment(
                        dreamXWalletInfo = info,
                        base64Request = base64Request,
                        details = details,
                        result = result
                    )
                )
                .commit()
        }
    }

    // Back cancels the flow, except once the wallet has been created
    override fun onBackPressed() {
        // super is not called, so a back press on the wallet-created screen does nothing at all;
        // on any other screen it finishes with a user-cancelled error.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment !is CreateWalletSuccessFragment) {
            finishWithErrorResult(ErrorResult.userCancelled())
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            dreamXWalletInfo: DreamXWalletInfo
        ): Intent {
            // These keys must match the ones the lazy properties read; the wallet info travels as
            // a Serializable extra and is read back with getSerializable.
            val intent: Intent = Intent(context, WalletOnboardingActivity::class.java)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            intent.putExtra("dreamx_wallet_info", dreamXWalletInfo)
            return intent
        }
    }
}
