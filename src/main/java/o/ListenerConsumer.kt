/*
 * RxJava Consumer, used as WalletSpline's doOnSubscribe hook, that ignores its argument and emits
 * Loading to the wrapped listener.
 */
package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.functions.Consumer

internal class ListenerConsumer(
  private val listener: ResponseListener<WalletDetails>
) : Consumer<Any> {

  override fun accept(t: Any?) {
    WalletSpline.emitLoading(listener)
  }

}
