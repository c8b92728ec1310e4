/*
 * Unlinks the PAYTM wallet through the wallet API, running the call on an IO thread and delivering
 * results on the Android main thread. Each call sends Loading when it subscribes, then either
 * Complete with the server message or Error, and logs a start event and a status event for
 * analytics. Subscriptions collect in one shared disposable bag, so dispose cancels every pending
 * call.
 */
package app

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import core.WalletRepository as WalletApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.schedulers.Schedulers
import payments.UnlinkFlow

class UnlinkWalletRequest(val base64Request: String, private val checksum: String) :
    UnlinkFlow {
    private val rx = DisposableBag()
    /**
     * Decoded from the request string on the first analytics event, then reused for every later
     * event.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // Adding the subscription to the bag ties the request to dispose, so a result that arrives
        // after dispose never reaches the listener.
        rx.add(
            WalletApi.unlinkWallet(base64Request, checksum, Wallet.PAYTM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onStart(unlinkWalletListener) }
                .subscribe(
                    {
                        onSuccess(unlinkWalletListener, it)
                    },
                    {
                        onError(unlinkWalletListener, it)
                    }
                )
        )
    }

    override fun dispose() {
        rx.dispose()
    }

    private fun onStart(listener: ResponseListener<UnlinkResult>) {
        // Sent before any network result, so the listener can show progress first.
        listener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.trackWalletEvent(
            authModel, "WalletDelinkStart", Wallet.PAYTM.name, null
        )
    }

    private fun onSuccess(listener: ResponseListener<UnlinkResult>, wallet: UnlinkWalletMutation.UnlinkWallet) {
        // Success and failure share this event name and differ only in the Success flag.
        WalletAnalytics.INSTANCE.trackWalletEvent(
            authModel,
            "WalletDelinkStatus",
            Wallet.PAYTM.name,
            mapOf("Success" to true)
        )
        listener.onEvent(Response.Complete(UnlinkResult(wallet.message)))
    }

    private fun onError(listener: ResponseListener<UnlinkResult>, e: Throwable) {
        WalletAnalytics.INSTANCE.trackWalletEvent(
            authModel,
            "WalletDelinkStatus",
            Wallet.PAYTM.name,
            mapOf("Success" to false)
        )
        listener.onEvent(Response.Error(e))
    }
}
