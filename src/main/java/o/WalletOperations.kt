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
 * One wallet's operations, as WalletLauncher and WalletActivity run them (the tree's in-house
 * o/AlraLinWalletOperations, Paytm o/PaytmWalletProvider, Amazon Pay o/WalletController and Mobikwik o/WalletSpline
 * implement it). An operation the wallet does
 * not offer is null: WalletLauncher then answers FE005 (unsupported), WalletActivity finishes.
 */
interface WalletOperations {
    val linkOperation: WalletLinking.Linker? get() = null

    val chargeOperation: WalletCharger? get() = null

    val autoDebitOperation: AutoDebitOperation? get() = null

    val unlinkOperation: UnlinkFlow? get() = null

    val authOperation: OtpFlow? get() = null

    val kycAuthOperation: KycAuthOperation? get() = null

    val autoOrderOperation: AutoOrderOperation? get() = null

    /** The wallet's link state and balance from the gateway: Loading, then WalletDetails or the error. */
    fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>)

    /** Called when the hosting screen goes away: cancels the requests still running. */
    fun release()
}

/** Wallet details fetched from the gateway for the given wallet (Amazon Pay, Mobikwik, PhonePe). */
abstract class GatewayWalletOperations(private val wallet: Wallet) : WalletOperations {
    private val disposables = CompositeDisposable()

    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) {
        disposables.add(
            WalletRepository.fetchWalletBalance(base64Request, checksum, wallet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
        )
    }

    override fun release() {
        disposables.dispose()
    }
}
