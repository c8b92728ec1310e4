/*
 * Serves Mobikwik wallet operations: the constructor builds charge, unlink, auto-debit and OTP
 * handlers, leaving link, auto-order and KYC handles null. fetchWalletDetails queries
 * WalletRepository on an IO thread. It reports Loading, then Complete or Error, on the main thread
 * through the companion helpers. Activity results go to the charge handler, and release must be
 * called to dispose everything.
 */
package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import java.util.ArrayList
import core.ActivityResultOperation
import core.WalletRepository
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.schedulers.Schedulers
import payments.MobikwikAutoDebit
import payments.MobikwikCharge
import payments.MobikwikOtp
import payments.MobikwikUnlink
import payments.OtpFlow
import payments.UnlinkFlow

class WalletSpline(
  activity: Activity?, limit: Int?, base64Request: String, checksum: String,
  reference: String?, items: ArrayList<String>?, amount: Double?
) : WalletOperations, ActivityResultOperation {

  override val autoOrderOperation: AutoOrderOperation? = null
  override val linkOperation: WalletLinking.Linker? = null
  override val kycAuthOperation: KycAuthOperation? = null
  /**
   * Handlers are built eagerly with the same request and checksum; activity and limit reach only
   * auto-debit, and reference reaches only charge.
   */
  override val chargeOperation: WalletCharger =
      MobikwikCharge(base64Request, checksum, reference, amount)
  override val unlinkOperation: UnlinkFlow =
      MobikwikUnlink(base64Request, checksum)
  override val autoDebitOperation: AutoDebitOperation =
      MobikwikAutoDebit(activity, limit, base64Request, checksum, items, amount)
  override val authOperation: OtpFlow =
      MobikwikOtp(base64Request, checksum)

  private val disposables = DisposableBag()

  /**
   * Uses these arguments, not the constructor's, so the two requests may differ; ListenerConsumer
   * sends Loading as soon as subscription starts.
   */
  override fun fetchWalletDetails(base64Request: String, checksum: String,
    listener: ResponseListener<WalletDetails>) {
    var disposable = WalletRepository.fetchWalletBalance(base64Request, checksum, Wallet.MOBIKWIK)
        .subscribeOn(Schedulers.io()).observeOn(mainThread()).doOnSubscribe(ListenerConsumer(listener))
        .subscribe({ details -> showComplete(listener, details) }) { e ->
          run {
            showError(listener, e)
          }
        }
    disposables.add(disposable)
  }

  override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    // only this request code is forwarded to the pay flow
    if (requestCode == 787) {
      // If chargeOperation were not a MobikwikCharge, the result would be dropped.
      val operation = chargeOperation as? MobikwikCharge
      operation?.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * Handlers are disposed before pending fetches; a fetch started after release still emits
   * Loading, then is disposed as soon as it is added.
   */
  override fun release() {
    autoDebitOperation.dispose()
    chargeOperation.dispose()
    authOperation.dispose()
    unlinkOperation.dispose()
    disposables.dispose()
  }

  /**
   * emitLoading and emitComplete expose the private show helpers to other classes such as
   * ListenerConsumer; errors can only be emitted from within WalletSpline.
   */
  companion object {

    fun emitLoading(listener: ResponseListener<WalletDetails>) {
      showLoading(listener)
    }

    fun emitComplete(listener: ResponseListener<WalletDetails>, details: WalletDetails) {
      showComplete(listener, details)
    }

    private fun showLoading(listener: ResponseListener<WalletDetails>) {
      listener.onEvent(Response.Loading)
    }

    private fun showComplete(listener: ResponseListener<WalletDetails>, details: WalletDetails) {
      listener.onEvent(Response.Complete(details))
    }

    private fun showError(listener: ResponseListener<WalletDetails>, e: Throwable) {
      listener.onEvent(Response.Error(e))
    }

  }

}
