package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import core.WalletRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import payments.OtpFlow
import payments.UnlinkFlow

/**
 * One wallet's operations, as WalletLauncher and WalletActivity run them. An operation the wallet
 * does not offer is null: WalletLauncher then answers FE005 (unsupported), WalletActivity finishes.
 */
abstract class WalletOperations(private val wallet: Wallet) {
    private val disposables = CompositeDisposable()

    open fun getLinkOperation(): WalletLinking.Linker? = null

    open fun getChargeOperation(): WalletCharger? = null

    open fun getAutoDebitOperation(): AutoDebitOperation? = null

    open fun getUnlinkOperation(): UnlinkFlow? = null

    open fun getAuthOperation(): OtpFlow? = null

    open fun getKycAuthOperation(): KycAuthOperation? = null

    open fun getAutoOrderOperation(): AutoOrderOperation? = null

    /** The wallet's link state and balance from the gateway: Loading, then WalletDetails or the error. */
    fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) {
        disposables.add(
            WalletRepository.fetchWalletBalance(base64Request, checksum, wallet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
        )
    }

    /** Called when the hosting screen goes away: cancels the requests still running. */
    open fun release() {
        disposables.dispose()
    }
}
