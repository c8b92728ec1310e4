/*
 * Unlinks the PhonePe wallet and reports progress both to a listener and to analytics.
 * unlinkWallet sends the base64 request and checksum through the repository on an IO thread and
 * delivers results on the main thread. The start, success and error callbacks go to companion
 * helpers, and each helper emits a Response and a wallet event. Subscriptions are kept in a
 * composite disposable, so dispose cancels an in-flight call.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import app.WalletAnalytics
import core.WalletRepository
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.schedulers.Schedulers as WorkerSchedulers
import payments.UnlinkFlow as WalletUnlinker

class UnlinkWalletPresenter(
        val base64Request: String,
        private val checksum: String) : WalletUnlinker {
    private val compositeDisposable = DisposableBag()

    // Decoded from the base64 request on first use, for analytics events.
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // doOnSubscribe runs before the request starts, so the listener sees Loading first.
        // Success or error then arrives on the main thread.
        compositeDisposable.add(
                WalletRepository.unlinkWallet(base64Request, checksum, Wallet.PHONEPE)
                        .subscribeOn(WorkerSchedulers.io())
                        .observeOn(UiSchedulers.mainThread())
                        .doOnSubscribe { startDelink(this, unlinkWalletListener) }
                        .subscribe({ unlinkWallet -> onDelinkSuccess(this, unlinkWalletListener, unlinkWallet) },
                                { throwable -> onDelinkError(this, unlinkWalletListener, throwable) })
        )
    }

    /**
     * Once disposed, the bag disposes any later subscription at once, so this presenter cannot
     * start another unlink.
     */
    override fun dispose() = compositeDisposable.dispose()

    companion object {
        private fun startDelink(presenter: UnlinkWalletPresenter, listener: ResponseListener<UnlinkResult>) {
            listener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.trackWalletEvent(presenter.authModel, "WalletDelinkStart", Wallet.PHONEPE.name, null)
        }

        // Wraps the mutation's message in an UnlinkResult for the listener.
        private fun onDelinkSuccess(presenter: UnlinkWalletPresenter, listener: ResponseListener<UnlinkResult>, wallet: UnlinkWalletMutation.UnlinkWallet) {
            WalletAnalytics.INSTANCE.trackWalletEvent(presenter.authModel, "WalletDelinkStatus", Wallet.PHONEPE.name, mapOf("Success" to true))
            listener.onEvent(Response.Complete(UnlinkResult(wallet.message)))
        }

        private fun onDelinkError(presenter: UnlinkWalletPresenter, listener: ResponseListener<UnlinkResult>, e: Throwable) {
            WalletAnalytics.INSTANCE.trackWalletEvent(presenter.authModel, "WalletDelinkStatus", Wallet.PHONEPE.name, mapOf("Success" to false))
            listener.onEvent(Response.Error(e))
        }
    }
}
