/*
 * Sends a wallet auto-debit request through AutoDebitApi on the io scheduler and handles the
 * result on the main thread, reporting progress and outcome to a ResponseListener. On subscribe it
 * emits Loading and logs a charge-start or recharge-start event to PaymentAPI, depending on how
 * maxAmount compares with the decoded authModel amount. A response with a chargeUrl passes control
 * to PaymentLauncher.charge with the same request data. A response without one completes with its
 * mapped payment result, or reports a failure. Every subscription goes into one set that dispose()
 * tears down.
 */
package o

import android.app.Activity
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.disposables.CompositeDisposable as SubscriptionSet
import io.reactivex.schedulers.Schedulers as WorkerSchedulers
import mappers.toPaymentResult
import app.WalletAnalytics.INSTANCE as PaymentAPI
import core.WalletRepository as AutoDebitApi
import o.WalletLauncher as PaymentLauncher

class AutoDebitRequest(
    private val activity: Activity?,
    private val requestCode: Int?,
    val base64Request: String,
    private val checksum: String,
    private val extras: ArrayList<String>?,
    val maxAmount: Double?,
) : AutoDebitOperation {
    /**
     * Holds each autoDebit subscription. Once dispose() has run, RxJava disposes anything added
     * later straight away, so a later autoDebit call is cancelled at once.
     */
    private val disposables = SubscriptionSet()
    /**
     * base64Request is decoded only when authModel is first read, in doOnSubscribe or a later
     * tracking call, and that result is reused afterwards.
     */
    private val authModelLazy = lazy { base64Request.asAuthModel() }
    private val authModel: AuthModel by authModelLazy

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        disposables.add(
            AutoDebitApi.autoDebit(
                base64Request,
                checksum,
                Wallet.ALRALIN,
                extras,
                payments.OtpConfig.otpSource()
            )
                .subscribeOn(WorkerSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .doOnSubscribe {
                    // Signal loading and record whether the requested amount exceeds the cap
                    autoDebitListener.onEvent(Response.Loading)
                    if (isOverLimit()) {
                        PaymentAPI.trackWalletChargeStart(
                            authModel,
                            Wallet.ALRALIN.name,
                            maxAmount
                        )
                    } else {
                        PaymentAPI.trackWalletRechargeStart(
                            authModel,
                            Wallet.ALRALIN.name,
                            remainingAmount()
                        )
                    }
                }
                .subscribe(
                    { handleDebit(it, autoDebitListener) },
                    { autoDebitListener.onEvent(Response.Error(it)) }
                )
        )
    }

    private fun handleDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // A null or blank chargeUrl means the outcome came back inside the response, so no
        // external charge page is needed.
        if (debit.chargeUrl.isNullOrBlank()) {
            val paymentResult = debit.paymentResult
                ?.let { it.toPaymentResult() }

            if (paymentResult != null) {
                // A charge-status event is logged here even when isOverLimit is false, unlike
                // reportFailure, which picks the event by the limit check.
                PaymentAPI.trackWalletChargeStatus(
                    authModel,
                    Wallet.ALRALIN.name,
                    paymentResult.status?.toInt() == 1,
                    debit.message
                )
                listener.onEvent(Response.Complete(paymentResult))
            } else {
                // Reached when the response has neither a chargeUrl nor a payment result.
                reportFailure(listener, ErrorResult.unknown())
            }
        } else {
            // Platform and device markers are added as extra query parameters after the
            // server-supplied URL.
            val urlString = "${debit.chargeUrl}&platform=app&device=android"
            // Launching needs both an activity and a request code. After a launch, this method
            // sends the listener no further event.
            if (activity != null && requestCode != null) {
                PaymentLauncher.charge(
                    activity,
                    requestCode,
                    urlString,
                    Wallet.ALRALIN,
                    base64Request,
                    checksum,
                    extras,
                    maxAmount
                )
            } else {
                // This error goes straight to the listener with no tracking event, unlike
                // reportFailure.
                listener.onEvent(Response.Error(ErrorResult.unknown()))
            }
        }
    }

    private fun reportFailure(
        listener: ResponseListener<PaymentResult>,
        t: Throwable
    ) {
        if (isOverLimit()) {
            PaymentAPI.trackWalletChargeStatus(
                authModel,
                Wallet.ALRALIN.name,
                false,
                null
            )
        } else {
            PaymentAPI.trackWalletRechargeStatus(
                authModel,
                Wallet.ALRALIN.name,
                false,
                null,
                remainingAmount()
            )
        }
        // The tracking event is logged before the listener hears of the error.
        listener.onEvent(Response.Error(t))
    }

    /**
     * Example: with maxAmount 150 and amount 100 this is true. A null maxAmount counts as 0.0, so
     * it is true only for a negative amount.
     */
    private fun isOverLimit(): Boolean {
        return (maxAmount ?: 0.0) > authModel.amount
    }

    private fun remainingAmount(): Double {
        // Example: with amount 100 and maxAmount 30 this gives 70. A null maxAmount gives the full
        // amount.
        return authModel.amount.minus(maxAmount ?: 0.0)
    }

    override fun dispose() {
        disposables.dispose()
    }
}
