/*
 * Runs a Mobikwik auto-debit: autoDebit sends the encoded request, checksum and transaction ids to
 * WalletApi on an io thread and reads the answer on the main thread. When the subscription starts,
 * MobikwikAutoDebitOnSubscribe calls the companion, which emits Loading and a start event before
 * any result arrives. A result without a charge URL becomes Complete or Error, and one with a URL
 * is handed to PaymentLauncher.charge. Failures go through reportError.
 */
package payments

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mappers.toPaymentResult
import app.WalletAnalytics.INSTANCE as WalletTracker
import core.WalletRepository as WalletApi
import o.AutoDebitOperation as AutoDebitFlow
import o.WalletLauncher as PaymentLauncher

/**
 * activity and referenceId are used only to hand off to the checkout; a null debitAmount counts as
 * 0.0 in every calculation.
 */
class MobikwikAutoDebit(private val activity: Activity?, private val referenceId: Int?, val base64Request: String, private val checksum: String, private val transactionIds: ArrayList<String>?, val debitAmount: Double?) : AutoDebitFlow {

    companion object {
        /**
         * Public entry point so the subscribe consumer can run the private extension
         * startAutoDebit.
         */
        fun runAutoDebit(listener: ResponseListener<PaymentResult>, autoDebit: MobikwikAutoDebit) {
            autoDebit.run {
                startAutoDebit(listener)
            }
        }

        private fun MobikwikAutoDebit.startAutoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
            autoDebitListener.onEvent(Response.Loading)
            // Example: amount 500 with debitAmount 200 is not overpaid, so the recharge event gets
            // 300; debitAmount 600 takes the charge event instead.
            when (isOverpaid()) {
                true -> WalletTracker.trackWalletChargeStart(authModel, Wallet.MOBIKWIK.name, debitAmount)
                else -> WalletTracker.trackWalletRechargeStart(authModel, Wallet.MOBIKWIK.name, remainingAmount())
            }
        }
    }

    private val disposables = CompositeDisposable()

    private val authModel by lazy { asAuthModel(base64Request) }

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        // Held so dispose can cancel the request; after dispose, CompositeDisposable disposes any
        // later addition at once, so calls made then deliver nothing.
        disposables.add(
            WalletApi.autoDebit(base64Request, checksum, Wallet.MOBIKWIK, transactionIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(MobikwikAutoDebitOnSubscribe(autoDebitListener, this))
                .subscribe(
                    { result -> processDebit(result, autoDebitListener) },
                    { reportError(autoDebitListener, it) }
                )
        )
    }

    private fun processDebit(
        result: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // A null or blank chargeUrl means the answer is final; a paymentResult that maps to null
        // becomes an unknown error, with failure tracking.
        if (result.chargeUrl.isNullOrBlank()) {
            val paymentResult = result.paymentResult?.toPaymentResult()
            if (paymentResult != null) {
                // Status 1 is tracked as success, but any status still completes.
                WalletTracker.trackWalletChargeStatus(
                    authModel,
                    Wallet.MOBIKWIK.name,
                    paymentResult.status == 1,
                    result.message
                )
                listener.onEvent(Response.Complete(paymentResult))
            } else {
                reportError(listener, ErrorResult.unknown())
            }
        } else if (activity != null && referenceId != null) {
            // A charge URL means the debit has to be finished in the web checkout
            PaymentLauncher.charge(
                activity,
                referenceId,
                result.chargeUrl,
                Wallet.MOBIKWIK,
                base64Request,
                checksum,
                transactionIds,
                debitAmount
            )
        } else {
            // Without activity or referenceId the checkout cannot open, so an unknown error goes
            // out with no analytics event.
            listener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    private fun reportError(
        listener: ResponseListener<PaymentResult>,
        throwable: Throwable
    ) {
        // Mirrors the start event: charge status when overpaid, and recharge status with the
        // remaining amount otherwise.
        if (isOverpaid()) {
            WalletTracker.trackWalletChargeStatus(
                authModel,
                Wallet.MOBIKWIK.name,
                false,
                null
            )
        } else {
            WalletTracker.trackWalletRechargeStatus(authModel, Wallet.MOBIKWIK.name, false, null, remainingAmount())
        }
        listener.onEvent(Response.Error(throwable))
    }

    private fun isOverpaid(): Boolean = (debitAmount ?: 0.0) > authModel.amount

    private fun remainingAmount(): Double = authModel.amount - (debitAmount ?: 0.0)

    override fun dispose() {
        disposables.dispose()
    }

}
