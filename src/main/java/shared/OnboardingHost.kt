package shared

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/**
 * The in-house wallet's onboarding screen (WalletOnboardingActivity): its fragments report each
 * step to it. The creating and success screens report through WalletCreationListener and
 * OnboardingListener, which the host turns into steps here.
 */
interface OnboardingHost : WalletCreationListener, OnboardingListener {
    fun onStep(onboardingStep: OnboardingStep)

    /** A created wallet shows its result; without details the order's result (if any) closes the flow. */
    override fun onResult(result: WalletCreationResult) = onStep(
        when (result) {
            is WalletCreationResult.Created -> result.details?.let { OnboardingStep.ShowResult(it, result.result) }
                ?: result.result?.let { OnboardingStep.Success(it) } ?: OnboardingStep.Failed
            WalletCreationResult.Retry -> OnboardingStep.Restart
        }
    )

    override fun onOnboardingResult(result: OnboardingResult) = onStep(
        when (result) {
            is OnboardingResult.WalletCreated -> OnboardingStep.Complete(result.details)
            is OnboardingResult.PaymentCompleted -> OnboardingStep.Success(result.paymentResult)
        }
    )
}

sealed class OnboardingStep {
    /** The wallet was created by the OTP and KYC check. */
    data class ShowDetails(val details: WalletDetails) : OnboardingStep()
    data class ShowResult(val details: WalletDetails, val result: PaymentResult?) : OnboardingStep()
    data class Complete(val result: WalletDetails) : OnboardingStep()
    data class Success(val paymentResult: PaymentResult) : OnboardingStep()
    data class ShowLoading(val title: String, val message: String, val isShowing: Boolean) : OnboardingStep()
    object Failed : OnboardingStep()
    object Cancelled : OnboardingStep()
    object Restart : OnboardingStep()
}

/** CreatingWalletFragment's outcome. */
interface WalletCreationListener {
    fun onResult(result: WalletCreationResult)
}

sealed class WalletCreationResult {
    data class Created(val result: PaymentResult?, val details: WalletDetails?) : WalletCreationResult()
    object Retry : WalletCreationResult()
}

/** CreateWalletSuccessFragment's Done. */
interface OnboardingListener {
    fun onOnboardingResult(result: OnboardingResult)
}

sealed class OnboardingResult {
    data class WalletCreated(val details: WalletDetails) : OnboardingResult()
    data class PaymentCompleted(val paymentResult: PaymentResult) : OnboardingResult()
}

/** RetryBottomSheet's retry tap, handled by the fragment that shows the sheet. */
interface RetryListener {
    fun onRetry()
}
