package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import java.util.ArrayList

class WalletSpline(
  activity: Activity?, limit: Int?, base64Request: String, checksum: String,
  reference: String?, items: ArrayList<String>?, amount: Double?
) : ProgressSpline, ActivityResultHandler {

  /**
   * Order, link and verify are not offered here, so these stay null.
   */
  override val orderOperation: OrderSpline? = null
  override val linkOperation: LinkSpline? = null
  override val verifyOperation: VerifySpline? = null
  override val payOperation: PaySpline =
      PayController(base64Request, checksum, reference, amount)
  override val unlinkOperation: UnlinkSpline =
      UnlinkController(base64Request, checksum)
  override val autoDebitOperation: AutoDebitSpline =
      DebitController(activity, limit, base64Request, checksum, items, amount)
  override val authOperation: AuthSpline =
      AuthController(base64Request, checksum)

  private val disposables = DisposableBag()

  override fun fetchDetails(base64Request: String, checksum: String,
    listener: ResponseListener<WalletDetails>) {
    // Loading reaches the listener on subscribe, before any result or error.
    var disposable = WalletRequestFactory.build(base64Request, checksum, Wallet.MOBIKWIK).map(RangeMapper.create())
        .subscribeOn(mainThread()).doOnSubscribe(ListenerConsumer(listener))
        .subscribe({ details -> showComplete(listener, details) }) { e ->
          run {
            showError(listener, e)
          }
        }
    // Kept so dispose() can cancel a detail fetch still in flight.
    disposables.add(disposable)
  }

  override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    // only this request code is forwarded to the pay flow
    if (requestCode == 787) {
      // If payOperation were not a PayController, the result would be dropped.
      val operation = payOperation as? PayController
      operation?.handleResult(requestCode, resultCode, data)
    }
  }

  /**
   * Releases each operation's pending work, then any detail fetches started here.
   */
  override fun dispose() {
    autoDebitOperation.dispose()
    payOperation.dispose()
    authOperation.dispose()
    unlinkOperation.dispose()
    disposables.dispose()
  }

  companion object {

    /**
     * Lets other classes in the package report loading through the private helper.
     */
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
