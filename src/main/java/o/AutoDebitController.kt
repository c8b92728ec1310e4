/*
 * Runs a Paytm auto-debit through WalletRepository and reports it to a single listener, with
 * analytics at each step. The request runs on an IO thread and is observed on the main thread.
 * Subscribing emits Loading and tracks a charge start. A mapped result emits Complete, while a
 * missing result or any failure emits Error, and each outcome tracks charge status. dispose
 * cancels all pending requests.
 */
package o

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import java.util.ArrayList
import core.WalletRepository
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.schedulers.Schedulers
import mappers.toPaymentResult
import app.WalletAnalytics.INSTANCE as WalletAnalytics

internal class AutoDebitController(
  val base64Request: String,
  private val checksum: String,
  private val items: ArrayList<String>?,
  val amount: Double?
) : AutoDebitOperation {

  /**
   * Parsed from the request on first analytics use, then reused.
   */
  private val authModel by lazy { base64Request.asAuthModel() }
  private val disposables = DisposableBag()

  override fun autoDebit(listener: ResponseListener<PaymentResult>) {
    // Each call adds its own subscription; after dispose, a new one is disposed as soon as it is
    // added.
    val disposable =
        WalletRepository.autoDebit(base64Request, checksum, Wallet.PAYTM, items)
            .subscribeOn(Schedulers.io()).observeOn(mainThread()).doOnSubscribe { startDebit(listener) }
            .subscribe({ debit -> onDebitSuccess(listener, debit) }) { e
              -> onDebitError(listener, e) }
    disposables.add(disposable)
  }

  private fun startDebit(listener: ResponseListener<PaymentResult>) {
    listener.onEvent(Response.Loading)
    WalletAnalytics.trackWalletChargeStart(authModel, Wallet.PAYTM.name, amount)
  }

  private fun onDebitSuccess(
    listener: ResponseListener<PaymentResult>,
    debit: WalletAutoDebitMutation.WalletAutoDebit
  ) {
    handleDebit(debit, listener)
  }

  private fun onDebitError(listener: ResponseListener<PaymentResult>, e: Throwable) {
    handleError(listener, e)
  }

  private fun handleDebit(
    debit: WalletAutoDebitMutation.WalletAutoDebit,
    listener: ResponseListener<PaymentResult>
  ) {
    // Complete needs both a non-null paymentResult and a non-null mapping, with status 1 tracked
    // as success; the trailing Unit keeps operation non-null only on that path.
    val operation =
        debit.paymentResult?.let { paymentResult -> paymentResult.toPaymentResult() }
            ?.let { paymentResult ->
          WalletAnalytics.trackWalletChargeStatus(
              authModel, Wallet.PAYTM.name, paymentResult.status == 1, debit.message
          )
          listener.onEvent(Response.Complete(paymentResult))
          Unit
        }
    if (operation == null) {
      handleError(listener, ErrorResult.unknown())
    }
  }

  /**
   * Status is tracked as a failure with no message, whatever the cause.
   */
  private fun handleError(listener: ResponseListener<PaymentResult>, e: Throwable) {
    WalletAnalytics.trackWalletChargeStatus(authModel, Wallet.PAYTM.name, false, null)
    listener.onEvent(Response.Error(e))
  }

  override fun dispose() {
    disposables.dispose()
  }

}
