/*
 * Creates a wallet order through WalletRepository and reports the outcome to a ResponseListener.
 * The listener gets Loading first, then Complete or Error, or the order is handed to
 * WalletLauncher when a charge URL comes back. disposables holds the pending request so dispose()
 * can stop it. Analytics events depend on whether the requested amount exceeds the authorised
 * amount.
 */
package core

import android.app.Activity

import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.WalletCreateOrderMutation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mappers.toPaymentResult
import app.WalletAnalytics.INSTANCE as OrderEvents

internal class WalletOrderProcessor(
    private val activity: Activity?,
    private val requestCode: Int?,
    val base64Request: String,
    private val checksum: String,
    val requestedAmount: Double?
) : o.AutoOrderOperation {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The model is decoded from base64Request only on first access.
     */
    private val authModel : AuthModel by lazy { base64Request.asAuthModel() }

    // True when the requested amount is larger than the authorised amount.
    private fun exceedsBalance(): Boolean = (requestedAmount ?: 0.0) > authModel.amount
    /**
     * A null requestedAmount counts as 0.0. For example, authorised 100.0 and requested 30.0 gives
     * 70.0.
     */
    private fun remainingBalance() = (authModel.amount - (requestedAmount ?: 0.0))

    /**
     * doOnSubscribe sits below subscribeOn, so Loading is emitted on the calling thread at
     * subscription. The request runs on the IO scheduler, and results arrive on the main thread.
     */
    override fun autoOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult>) {
        disposables.add(
            WalletRepository.createOrder(
                base64Request,
                checksum,
                Wallet.ALRALIN,
                payments.OtpConfig.otpSource(),
                orderType = orderType
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { emitLoading(autoOrderListener, this) }
                .subscribe(
                    { data -> onOrderCreated(data, autoOrderListener) }, { error ->  onOrderError(autoOrderListener, error)
                    }
                )
        )
    }

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * A request of 150.0 against 100.0 authorised tracks a charge start with 150.0. A request of
     * 30.0 tracks a recharge start with the remaining 70.0.
     */
    fun emitLoading(listener: ResponseListener<PaymentResult>, self: WalletOrderProcessor) {
        listener.onEvent(Response.Loading)
        if (self.exceedsBalance()) {
            OrderEvents.trackWalletChargeStart(self.authModel, Wallet.ALRALIN.name, self.requestedAmount)
        } else
            OrderEvents.trackWalletRechargeStart(self.authModel, Wallet.ALRALIN.name, self.remainingBalance())
    }

    private fun onOrderCreated(data: WalletCreateOrderMutation.Data, listener: ResponseListener<PaymentResult>) {
        handleOrder(data.walletCreateOrder, listener)
    }

    /**
     * Stream errors reach the listener without any status analytics, unlike fail.
     */
    private fun onOrderError(listener: ResponseListener<PaymentResult>, e: Throwable) {
        listener.onEvent(Response.Error(e))
    }

    private fun fail(listener: ResponseListener<PaymentResult>, e: Throwable) {
        if (exceedsBalance()) {
            OrderEvents.trackWalletChargeStatus(authModel, Wallet.ALRALIN.name, false, null)
        } else {
            OrderEvents.trackWalletRechargeStatus(authModel, Wallet.ALRALIN.name, false, null, remainingBalance())
        }
        listener.onEvent(Response.Error(e))
    }

    private fun handleOrder(order: WalletCreateOrderMutation.WalletCreateOrder, listener: ResponseListener<PaymentResult>) {

        // A null or blank chargeUrl means the order settled without a redirect. Its mapped
        // paymentResult completes the listener, with status 1 tracked as success, and a missing
        // result goes to fail. The launcher branch sends the listener no event.
        when {
            order.chargeUrl.isNullOrBlank() -> {
                val paymentResult = order.paymentResult?.let { it.toPaymentResult() }
                paymentResult?.let {
                    OrderEvents.trackWalletChargeStatus(authModel, Wallet.ALRALIN.name, it.status == 1, order.message)
                    listener.onEvent(Response.Complete(it))
                } ?: fail(listener, ErrorResult.unknown())

            }
            activity != null && requestCode != null -> {
                o.WalletLauncher.charge(
                    activity, requestCode, order.chargeUrl,
                    Wallet.ALRALIN,
                    base64Request, checksum, null, requestedAmount
                )
            }
            else -> {
                // The charge URL cannot be launched without both activity and requestCode.
                listener.onEvent(Response.Error(ErrorResult.unknown()))
            }
        }
    }
}
