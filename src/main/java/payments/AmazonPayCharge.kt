/*
 * Runs an Amazon Pay wallet charge. start decodes the request into an auth model and asks the
 * GraphQL API to create an order. The order reply either completes the charge at once, opens a
 * returned charge URL in a custom tab, or goes straight to verification. The host activity must
 * forward results to handleActivityResult, which turns cancels or SDK errors into failures and
 * otherwise sends the parsed result to verifyAndUpdateTxn. Every outcome reaches the one stored
 * listener as Loading, Complete or Error, and the transactionId from the order links the three
 * steps.
 */
package payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import core.nonNull
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mappers.toPaymentResult as asPaymentResult
import app.WalletAnalytics
import o.GraphQlProvider
import o.WalletCharger as PaymentHandler

/**
 * Holds the encoded request and checksum sent with the order; walletBalance may be null, and the
 * balance checks below then treat it as zero.
 */
class AmazonPayCharge(
    val base64Request: String,
    private val checksum: String,
    private val paymentItems: ArrayList<String>?,
    val walletBalance: Double?
) : PaymentHandler {
    /**
     * Holds the order and verify requests so that dispose can cancel them; in RxJava, a request
     * added after dispose is disposed at once.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Set by start and read by every later callback, so start must run before handleActivityResult
     * can report anything.
     */
    private var listener: ResponseListener<PaymentResult>? = null
    /**
     * Stays null until an order reply arrives; handleActivityResult needs it to verify, and
     * reports an unknown error without it.
     */
    private var transactionId: String? = null

    /**
     * Decoded on first use, then reused for the order, the verify call and every analytics event.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Emits Loading through prepareCharge when the order request is subscribed; the reply is
     * handled on the main thread.
     */
    override fun start(activity: Activity, listener: ResponseListener<PaymentResult>) {
        this.listener = listener

        // On the first start, transactionId is still null, so this event fires only when start
        // runs again on an instance that already has an order.
        transactionId?.let { WalletAnalytics.trackAmazonPayBalanceInit(authModel, it) }

        subscriptions.add(
            GraphQlProvider.graphQlInterface().createAmazonpayOrder(
                authModel.accountKey,
                authModel.merchantKey,
                authModel.toCustomer(),
                authModel.postPaymentUrl?.success ?: "",
                authModel.postPaymentUrl?.failure ?: "",
                authModel.orderNumber ?: "",
                authModel.amount,
                checksum,
                base64Request,
                paymentItems
            ).nonNull()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _ ->
                    prepareCharge(this, listener)
                }
                .subscribe({ data: AmazonpayOrderMutation.Data ->
                    onOrderCreated(this, activity, data)

                }, { error ->
                    onOrderError(this, error)
                })
        )
    }

    /**
     * A successful order carries its own payment result; otherwise the charge URL decides between
     * the browser step and direct verification.
     */
    private fun handleOrderResult(activity: Activity, data: AmazonpayOrderMutation.Data) {
        val success = data.createAmazonpayOrder.success
        transactionId = data.createAmazonpayOrder.transactionId

        WalletAnalytics.trackAmazonPayBalanceStatus(authModel, success)

        // On success with no paymentResult, no event is sent to the listener from here.
        if (success) {
            data.createAmazonpayOrder.paymentResult?.let {
                // Counts the charge as successful only when the status parses to exactly 1; for
                // example, status "1" is true and "0" is false.
                WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                    authModel,
                    Wallet.AMAZONPAY.name,
                    it.status?.toInt() == 1,
                    data.createAmazonpayOrder.message
                )

                listener?.onEvent(Response.Complete(it.asPaymentResult()))
            }
        } else {
            // An empty or null URL means there is no browser step, so verification runs with a
            // null result.
            val browserUrl = data.createAmazonpayOrder.chargeUrl

            if (!browserUrl.isNullOrEmpty()) {
                WalletAnalytics.trackAmazonPayOthersInit(
                    authModel,
                    data.createAmazonpayOrder.transactionId
                )

                data.createAmazonpayOrder.chargeUrl?.let {
                    openCustomTab(activity, it)
                }
            } else {
                verifyTransaction(null, data.createAmazonpayOrder.transactionId)
            }
        }
    }

    /**
     * The tab is opened for a result, so the outcome comes back through the activity's
     * onActivityResult with CHARGE_REQUEST_CODE.
     */
    private fun openCustomTab(activity: Activity, url: String) {
        val customTabsIntent = buildTabIntent(buildTabParams(activity))

        // The merchant key is read again from the raw request here
        val amazonPayIntents = AmazonPayIntents.create(
            context = activity,
            merchantKey = base64Request.asAuthModel().merchantKey,
            customTabsIntent = customTabsIntent
        ).withUrl(url)

        activity.startActivityForResult(amazonPayIntents, CHARGE_REQUEST_CODE)
    }

    /**
     * result is null when there was no browser step, or the parsed Amazon Pay result string after
     * one.
     */
    private fun verifyTransaction(result: String?, transactionId: String) {
        subscriptions.add(
            GraphQlProvider.graphQlInterface().verifyAndUpdateTxn(
                authModel.accountKey,
                authModel.merchantKey,
                transactionId,
                result
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener?.onEvent(Response.Loading) }
                .subscribe({ data ->
                    onVerified(this, data)

                }, { error ->
                    onVerifyError(this, error)
                })
        )
    }

    /**
     * A missing paymentResult is reported as an unknown error and tracked as a failure.
     */
    private fun handleVerified(data: VerifyAndUpdateTxnMutation.Data) {
        WalletAnalytics.INSTANCE.trackAmazonPayVerifyStatus(
            authModel,
            data.verifyAndUpdateTxn.status
        )

        data.verifyAndUpdateTxn.paymentResult?.let { paymentResult ->
            trackResult(paymentResult.status?.toInt() == 1, paymentResult.statusName)

            listener?.onEvent(
                Response.Complete(
                    paymentResult.asPaymentResult()
                )
            )
        } ?: run {
            trackResult(false, null)
            listener?.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    /**
     * Chooses between the charge event and the recharge event using the same balance test that
     * prepareCharge used at start.
     */
    private fun trackResult(success: Boolean, status: String?) {
        if (isWalletSufficient) {
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                authModel,
                Wallet.AMAZONPAY.name,
                success,
                status
            )
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(
                authModel,
                Wallet.AMAZONPAY.name,
                success,
                status,
                remainingAmount
            )
        }
    }

    /**
     * Shared by order errors, verify errors and activity-result failures; it tracks the failure
     * before notifying the listener.
     */
    private fun fail(error: Throwable) {
        trackResult(false, null)

        WalletAnalytics.trackAmazonPayOthersStatus(
            authModel,
            "Failed",
            error.message,
            null
        )

        listener?.onEvent(Response.Error(error))
    }

    /**
     * Ignores request codes other than CHARGE_REQUEST_CODE, so the host may forward every result
     * here.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != CHARGE_REQUEST_CODE) {
            return
        }

        if (resultCode == Activity.RESULT_CANCELED) {
            fail(ErrorResult.userCancelled())
            return
        }

        // A non-null error from the intent means the SDK reported a failure; its name becomes the
        // message of an FE003 error.
        val phaseFailure = APayError.fromIntent(data)

        if (phaseFailure != null) {
            fail(
                APayError.fromIntent(data)?.a?.name?.let {
                    ErrorResult("FE003", it)
                } ?: ErrorResult.unknown()
            )
            return
        }

        // The parsed result's string form is both logged and sent as the verify request's result.
        val amazonPayResult = AmazonPayResultParser.parse(resultCode, data)
        WalletAnalytics.trackAmazonPayOthersStatus(authModel, "Success", null, amazonPayResult.toString())

        transactionId?.let {
            verifyTransaction(amazonPayResult.toString(), it)
            return
        }

        listener?.onEvent(Response.Error(ErrorResult.unknown()))
    }

    /**
     * The comparison is strict. With an amount of 500, a balance of 800 is sufficient, while a
     * balance of 500 or null is not.
     */
    private val isWalletSufficient: Boolean
        get() = (walletBalance ?: 0.0) > authModel.amount

    /**
     * Read only when the balance is not sufficient, so the value is zero or more. For example, an
     * amount of 500 and a balance of 200 give 300.
     */
    private val remainingAmount: Double
        get() = authModel.amount - (walletBalance ?: 0.0)

    /**
     * Cancels pending requests only; the listener reference stays set.
     */
    override fun dispose() {
        subscriptions.dispose()
    }

    companion object {
        /**
         * Must match the request code used by startActivityForResult, or handleActivityResult
         * drops the result.
         */
        private const val CHARGE_REQUEST_CODE = 2

        /**
         * Wraps the optional contact fields in Input.optional; the customer id is passed as it is.
         */
        private fun AuthModel.toCustomer(): Customer {
            return Customer(
                customer.id,
                Input.optional(customer.phone),
                Input.optional(customer.email),
                Input.optional(customer.meta)
            )
        }

        private fun buildTabParams(context: Context): CustomTabColorSchemeParams {
            return CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.dpay_colorPrimary))
                .build()
        }

        /**
         * Applies the toolbar colour only for the dark colour scheme.
         */
        private fun buildTabIntent(params: CustomTabColorSchemeParams): CustomTabsIntent {
            return CustomTabsIntent.Builder()
                .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, params)
                .build()
        }

        /**
         * Runs on subscribe, so the start event and Loading come before any order reply.
         */
        private fun prepareCharge(
            charge: AmazonPayCharge,
            listener: ResponseListener<PaymentResult>
        ) {
            if (charge.isWalletSufficient) {
                WalletAnalytics.INSTANCE.trackWalletChargeStart(
                    charge.authModel,
                    Wallet.AMAZONPAY.name,
                    charge.walletBalance
                )
            } else {
                WalletAnalytics.INSTANCE.trackWalletRechargeStart(
                    charge.authModel,
                    Wallet.AMAZONPAY.name,
                    charge.remainingAmount
                )
            }

            listener.onEvent(Response.Loading)
        }

        private fun onOrderCreated(
            charge: AmazonPayCharge,
            activity: Activity,
            data: AmazonpayOrderMutation.Data
        ) {
            charge.handleOrderResult(activity, data)
        }

        /**
         * Logs the order failure under the balance-status event name, then runs the shared failure
         * path.
         */
        private fun onOrderError(
            charge: AmazonPayCharge,
            error: Throwable
        ) {
            WalletAnalytics.trackResultEvent(
                charge.authModel,
                "Failed",
                "AmazonPayChargeBalanceStatus", null
            )
            charge.fail(error)
        }

        private fun onVerified(
            charge: AmazonPayCharge,
            data: VerifyAndUpdateTxnMutation.Data
        ) {
            charge.handleVerified(data)
        }

        /**
         * Logs the failure under the verify-status event name; fail then emits the error to the
         * listener.
         */
        private fun onVerifyError(
            charge: AmazonPayCharge,
            error: Throwable
        ) {
            WalletAnalytics.trackResultEvent(
                charge.authModel,
                "Failed",
                "AmazonPayChargeOthersVerifyStatus", null
            )
            charge.fail(error)
        }
    }
}
