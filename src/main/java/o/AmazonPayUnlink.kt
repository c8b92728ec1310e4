/*
 * Unlinks an Amazon Pay wallet by sending a GraphQL mutation built from the decoded request, the
 * raw base64 request and the checksum. unlinkWallet logs a start event, runs the request on an IO
 * thread and delivers Complete (with the server message) or Error to the listener on the main
 * thread. Both outcomes log a WalletDelinkStatus event with a Success flag. The auth model is
 * decoded once, then shared by tracking and the request, and dispose() cancels the pending call.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import core.nonNull
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.WalletAnalytics.INSTANCE as EventTracker
import payments.UnlinkFlow

class AmazonPayUnlink(
    val base64Request: String,
    private val checksum: String
) : UnlinkFlow {

    private val disposables = CompositeDisposable()
    /**
     * Decoded from base64Request on first access, which is the start-tracking call, and reused by
     * both result callbacks.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {

        EventTracker.trackAmazonPayDelinkStart(authModel)

        disposables.add(
            GraphQlProvider.graphQlInterface().unlinkAmazonpayWallet(
                authModel.merchantKey,
                authModel.accountKey,
                authModel.customerFrom(),
                checksum,
                base64Request,
            ).nonNull()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { unlinkWalletListener.onEvent(Response.Loading) }
                .subscribe(
                    { onUnlinkSuccess(unlinkWalletListener, it.unlinkAmazonpayWallet.message) },
                    { onUnlinkError(unlinkWalletListener, it) }
                )
        )
    }

    private fun onUnlinkSuccess(
        listener: ResponseListener<UnlinkResult>,
        message: String,
    ) {

        EventTracker.trackWalletEvent(authModel, "WalletDelinkStatus", Wallet.AMAZONPAY.name, hashMapOf<String, Any>("Success" to true))
        listener.onEvent(Response.Complete(UnlinkResult(message)))
    }

    private fun onUnlinkError(
        listener: ResponseListener<UnlinkResult>,
        throwable: Throwable
    ) {

        throwable.printStackTrace()

        EventTracker.trackWalletEvent(authModel, "WalletDelinkStatus", Wallet.AMAZONPAY.name, hashMapOf<String, Any>("Success" to false))
        listener.onEvent(Response.Error(throwable))
    }

    override fun dispose() {

        // A disposed CompositeDisposable disposes anything added later at once, so unlinkWallet
        // must not be called again after this.
        disposables.dispose()
    }

    companion object {

        /**
         * The customer id is passed as is, and phone, email and meta are wrapped as optional
         * GraphQL inputs.
         */
        private fun AuthModel.customerFrom() = Customer(
            customer.id,
            Input.optional(customer.phone),
            Input.optional(customer.email),
            Input.optional(customer.meta)
        )
    }
}
