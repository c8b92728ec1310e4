package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

/**
 * Ignores the subscription argument and only signals loading to the listener.
 */
internal class ListenerConsumer(
  private val listener: ResponseListener<WalletDetails>
) : EventConsumer<Any> {

  override fun accept(t: Any?) {
    WalletSpline.emitLoading(listener)
  }

}
