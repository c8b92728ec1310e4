/*
 * Unlinks a Mobikwik wallet: unlinkWallet sends the encoded request and checksum to WalletApi on
 * an io thread and handles the answer on the main thread. When the subscription starts,
 * MobikwikUnlinkOnSubscribe calls beginUnlink, which emits Loading and a WalletDelinkStart event.
 * Success and failure each send a WalletDelinkStatus event before emitting Complete or Error, and
 * dispose cancels a pending request.
 */
package payments

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.WalletAnalytics as WalletTracker
import core.WalletRepository as WalletApi

class MobikwikUnlink(val base64Request: String, private val checksum: String) : UnlinkFlow {

    companion object {
        /**
         * Public so the subscribe consumer can reach the private extension, which reads the
         * private authModel.
         */
        fun beginUnlink(listener: ResponseListener<UnlinkResult>, unlink: MobikwikUnlink) {
            unlink.run {
                emitUnlinkStart(listener)
            }
        }

        private fun MobikwikUnlink.emitUnlinkStart(unlinkWalletListener: ResponseListener<UnlinkResult>) {
            unlinkWalletListener.onEvent(Response.Loading)
            WalletTracker.INSTANCE.trackWalletEvent(authModel, "WalletDelinkStart", Wallet.MOBIKWIK.name, null)
        }
    }

    private val disposables = CompositeDisposable()

    private val authModel by lazy { asAuthModel(base64Request) }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // Held in disposables so dispose can cancel the request before it answers.
        disposables.add(
            WalletApi.unlinkWallet(base64Request, checksum, Wallet.MOBIKWIK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(MobikwikUnlinkOnSubscribe(unlinkWalletListener, this))
                .subscribe(
                    {
                        WalletTracker.INSTANCE.trackWalletEvent(authModel, "WalletDelinkStatus", Wallet.MOBIKWIK.name, mapOf("Success" to true))
                        // Only the server message is passed on; the result carries nothing else.
                        unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(it.message)))
                    },
                    {
                        WalletTracker.INSTANCE.trackWalletEvent(authModel, "WalletDelinkStatus", Wallet.MOBIKWIK.name, mapOf("Success" to false))
                        unlinkWalletListener.onEvent(Response.Error(it))
                    }
                )
        )
    }

    override fun dispose() {
        disposables.dispose()
    }
}
