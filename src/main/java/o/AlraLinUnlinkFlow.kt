/*
 * Unlinks the ALRALIN wallet through WalletRepository, running the request on the io scheduler and
 * delivering the result on the main thread. Success and failure each send a WalletDelinkStatus
 * analytics event with a Success flag before handing a Complete or Error response to the listener.
 * Separately, emitLoading sends Loading and a WalletDelinkStart event. Every subscription goes
 * into one composite, which dispose() clears for good.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import core.WalletRepository
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.schedulers.Schedulers as IoSchedulers
import app.WalletAnalytics.INSTANCE as EventTracker

class AlraLinUnlinkFlow constructor(base64Request: String, checksum: String) : payments.UnlinkFlow {

    val base64Request: String = base64Request
    private val checksum: String = checksum

    /**
     * Decoded from base64Request on the first analytics event and reused for every later one.
     */
    private val authModel: AuthModel by lazy { this.base64Request.asAuthModel() }
    private val disposables = DisposableBag()

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // Adding to the composite after dispose() disposes the new subscription at once, so no
        // later response reaches the listener.
        disposables.add(WalletRepository.unlinkWallet(base64Request, checksum, Wallet.ALRALIN)
                .subscribeOn(IoSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .doOnSubscribe(app.EffectConsumer(unlinkWalletListener, this))
                .subscribe(
                        { wallet -> onSuccess(unlinkWalletListener, wallet) },
                        { error -> onFailure(unlinkWalletListener, error) }
                ))
    }

    override fun dispose() {
        disposables.dispose()
    }

    fun emitLoading(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        unlinkWalletListener.onEvent(Response.Loading)

        EventTracker.trackWalletEvent(
                authModel,
                "WalletDelinkStart",
                Wallet.ALRALIN.name, null)
    }

    /**
     * Tracks before notifying, so the event is already recorded even if the listener throws.
     */
    private fun onSuccess(unlinkWalletListener: ResponseListener<UnlinkResult>, wallet: UnlinkWalletMutation.UnlinkWallet) {
        EventTracker.trackWalletEvent(
                authModel,
                "WalletDelinkStatus",
                Wallet.ALRALIN.name,
                mapOf<String, Any>("Success" to true)
        )
        // The result wraps only the message field of the mutation payload.
        unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(wallet.message)))
    }

    private fun onFailure(unlinkWalletListener: ResponseListener<UnlinkResult>, error: Throwable) {
        EventTracker.trackWalletEvent(
                authModel,
                "WalletDelinkStatus",
                Wallet.ALRALIN.name,
                mapOf<String, Any>("Success" to false)
        )
        // The throwable from the chain is passed on as is, without wrapping.
        unlinkWalletListener.onEvent(Response.Error(error))
    }

}
