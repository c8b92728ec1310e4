/*
 * Runs a wallet charge in two server steps around the Paytm SDK. start stores the listener,
 * creates an order over GraphQL on an IO thread, and on success launches the SDK with the order's
 * reference number, merchant id, token, amount and callback URL. The SDK's outcome arrives through
 * the callback object or through onActivityResult, and both lead to verifyTransaction.
 * verifyTransaction asks the server to verify the transaction and turns its reply into a Complete
 * or Error event. Each step logs analytics, and all subscriptions share one CompositeDisposable
 * that dispose clears.
 */
package o

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.WalletDetails
import com.apollographql.apollo.api.Input
import core.nonNull
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mappers.toPaymentResult
import app.WalletAnalytics
import payments.MobikwikAutoDebit as ExternalWallet
import payments.MobikwikOtp as LinkedWallet
import org.json.JSONObject

/**
 * Ignores the emitted value and starts an auto-debit through ExternalWallet, with the listener
 * cast to one that receives PaymentResult.
 */
class ExternalWalletStartAction(private val listener: ResponseListener<*>, private val wallet: ExternalWallet) : Consumer<Any> {
    override fun accept(t: Any) {
        ExternalWallet.runAutoDebit(listener as ResponseListener<PaymentResult>, wallet)
    }
}

class PaytmWallet(
        val base64Request: String,
        private val checksum: String,
        private val orderIds: ArrayList<String>?,
        private val discount: Double?
) : WalletCharger {

    /**
     * Set by start and read by every later callback; until start runs, events from
     * verifyTransaction or onError reach no one.
     */
    private var listener: ResponseListener<PaymentResult>? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Decoded from base64Request on first access and then reused, so every request and analytics
     * call in one charge sees the same model.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun start(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        this.listener = chargeWalletListener

        WalletAnalytics.trackPaytmPaymentInit(authModel)
        // A missing success URL, failure URL or order number is sent as an empty string rather
        // than null.
        val disposable = GraphQlProvider
                .graphQlInterface()
                .createPaytmOrder(
                        authModel.accountKey,
                        authModel.merchantKey,
                        customerOf(authModel),
                        authModel.postPaymentUrl?.success ?: "",
                        authModel.postPaymentUrl?.failure ?: "",
                        authModel.orderNumber ?: "",
                        authModel.amount,
                        checksum,
                        base64Request,
                        orderIds
                ).nonNull()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs when the subscription starts, so Loading is emitted before any server
                    // reply arrives.
                    WalletAnalytics.INSTANCE.trackWalletChargeStart(authModel, Wallet.PAYTM.name, paidAmount())
                    chargeWalletListener.onEvent(Response.Loading)
                }
                .subscribe({ data ->
                    WalletAnalytics.trackResultEvent(authModel, "Success", "PaytmPaymentInitStatus", data.createPaytmOrder.transactionRefNumber)
                    // Only a successful order creation opens the SDK; a failure ends the charge
                    // here with an Error event.
                    startPaytm(activity, data)
                }, { error ->
                    WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, false, null, paidAmount())
                    WalletAnalytics.trackResultEvent(authModel, "Failed", "PaytmPaymentInitStatus", null)
                    chargeWalletListener.onEvent(Response.Error(error))
                })
        disposables.add(disposable)
    }

    /**
     * The id is passed as is, while phone, email and meta are wrapped as optional inputs.
     */
    private fun customerOf(authModel: AuthModel) = Customer(
            authModel.customer.id,
            Input.optional(authModel.customer.phone),
            Input.optional(authModel.customer.email),
            Input.optional(authModel.customer.meta)
    )

    private fun startPaytm(activity: Activity, data: PaytmOrderMutation.Data) {
        data.createPaytmOrder.let {
            launchPaytm(
                    activity,
                    it.transactionRefNumber,
                    it.merchantId,
                    it.txnToken,
                    it.amount.toString(),
                    it.callbackUrl
            )
        }

    }

    private fun launchPaytm(
            activity: Activity,
            orderId: String,
            mid: String,
            txnToken: String,
            txnAmount: String,
            callbackUrl: String) {

        WalletAnalytics.trackPaytmPaymentStart(authModel, orderId)
        val orderParams = PaytmOrderParams(orderId, mid, txnToken, txnAmount, callbackUrl)
        // Each SDK outcome except a transaction response becomes an ErrorResult sent through
        // onError; loss of network is coded FE001 and the other failures FE004.
        val paytmCallback = object : PaytmCallback {
            override fun onTransactionResponse(bundle: Bundle) {
                val json = PaytmResponseParser.parseBundle(bundle)
                // The bundle is parsed to JSON and verified on the server against the order id of
                // the created order.
                verifyTransaction(json.toString(), orderId)
            }

            override fun onNoNetwork() {
                onError(ErrorResult("FE001", "No network connection"))
            }

            override fun onError(inErrorMessage: String) {
                onError(ErrorResult("FE004", inErrorMessage))
            }

            override fun onRequestError(inErrorMessage: String) {
                onError(ErrorResult("FE004", inErrorMessage))
            }

            override fun onWebViewError(i: Int, inErrorMessage: String, inFailingUrl: String) {
                // Example: code 404 with message "Not found" and URL u gives the message "404 :
                // Not found : u".
                onError(ErrorResult("FE004", "$i : $inErrorMessage : $inFailingUrl"))
            }

            override fun onTransactionCancelled() {
                onError(ErrorResult.userCancelled())
            }

            override fun onTransactionFailed(s: String, bundle: Bundle) {
                onError(ErrorResult("FE004", "Transaction failed"))
            }
        }
        // REQUEST_CODE tags the launch so that onActivityResult can pick out this result.
        PaytmSdkRunner(orderParams, paytmCallback).start(activity, REQUEST_CODE)
    }

    /**
     * Handles the SDK's result when it comes back as an activity result; other request codes are
     * ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            val json = PaytmResponseParser.parseResult(resultCode, data)
            var orderId: String = ""
            // The order id is read from the ORDERID field of the JSON response extra; a missing or
            // blank extra, or JSON without that field, leaves it empty.
            data?.getStringExtra("response")?.let {
                orderId = if (it.isNotBlank()) {
                    JSONObject(it).optString("ORDERID")
                } else {
                    ""
                }
            }
            // Example: the response {"ORDERID":"A1"} verifies order A1, while an absent extra
            // reports a failed transaction without calling the server.
            if (orderId.isEmpty()) {
                onError(ErrorResult("FE004", "Transaction failed"))
            } else {
                verifyTransaction(json.toString(), orderId)
            }
        }
    }

    fun verifyTransaction(paytmResponse: String?, orderId: String) {
        // Logs the SDK stage as Success before the server has checked it; the server's verdict is
        // logged separately in onVerifyResult.
        WalletAnalytics.trackPaytmPaymentEnd(authModel, "Success", paytmResponse, null, orderId)

        val disposable = GraphQlProvider
                .graphQlInterface()
                .verifyAndUpdateTxn(authModel.accountKey, authModel.merchantKey, orderId, paytmResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    this.listener?.onEvent(Response.Loading)
                }
                .subscribe(
                        { data -> onVerifyResult(data, orderId) },
                        { e -> onVerifyError(e) }
                )
        disposables.add(disposable)
    }

    private fun onVerifyResult(data: VerifyAndUpdateTxnMutation.Data, orderId: String) {
        // The top-level status only sets the analytics label; what the listener receives depends
        // on paymentResult.
        val status = if (data.verifyAndUpdateTxn.status) "Success" else "Failed"
        WalletAnalytics.trackResultEvent(authModel, status, "PaytmPaymentStatus", orderId)

        // Stays false unless Complete was sent, so a reply without paymentResult still ends in an
        // unknown Error for the listener.
        var handled = false
        data.verifyAndUpdateTxn.paymentResult?.let {
            // A status of 1 counts as a successful recharge in analytics.
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, it.status == 1, it.subStatusName, paidAmount())
            listener?.let { l ->
                l.onEvent(Response.Complete(it.toPaymentResult()))
                handled = true
            }
        }

        if (!handled) {
            listener?.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    private fun onVerifyError(e: Throwable) {
        // A failed verification request is logged as a failed recharge, and the throwable is
        // passed on to the listener.
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, false, null, paidAmount())
        WalletAnalytics.trackResultEvent(authModel, "Failed", "PaytmPaymentStatus", null)
        listener?.onEvent(Response.Error(e))
    }

    /**
     * Shared by every SDK failure path and by the empty order id case; it logs a failed recharge
     * and a failed SDK stage before notifying the listener.
     */
    fun onError(e: ErrorResult) {
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, false, e.message, paidAmount())
        WalletAnalytics.trackPaytmPaymentEnd(authModel, "Failed", null, e.message, null)
        listener?.onEvent(Response.Error(e))
    }

    // Order amount minus the discount, if any.
    private fun paidAmount(): Double {
        // Example: amount 500.0 with discount 50.0 gives 450.0, and a null discount gives 500.0.
        return authModel.amount.minus(discount ?: 0.0)
    }

    override fun dispose() {
        // Cancels pending order and verification requests; RxJava disposes at once any
        // subscription added after this.
        disposables.dispose()
    }

    companion object {
        private const val REQUEST_CODE = 777
    }
}

/**
 * Ignores the emitted value and asks LinkedWallet to send an OTP, passing the flag through
 * unchanged.
 */
class LinkedWalletAnimateAction(private val listener: ResponseListener<*>, private val wallet: LinkedWallet, private val flag: Boolean) : Consumer<Any> {
    override fun accept(t: Any) {
        LinkedWallet.onSendOtp(listener as ResponseListener<SendOtpResult>, wallet, flag)
    }
}

/**
 * Ignores the emitted value and asks LinkedWallet to verify the OTP, with the listener cast to one
 * that receives WalletDetails.
 */
class LinkedWalletUpdateAction(private val listener: ResponseListener<*>, private val wallet: LinkedWallet) : Consumer<Any> {
    override fun accept(t: Any) {
        LinkedWallet.onVerifyOtp(listener as ResponseListener<WalletDetails>, wallet)
    }
}
