/*
 * RxJava Consumer that ignores each emitted item and instead calls
 * WalletOtpManager.Companion.showVerifyLoading with the listener and manager captured at
 * construction.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseDispatcher implements io.reactivex.functions.Consumer {
  public final ResponseListener listener;

  public final WalletOtpManager dimensions;

  public ResponseDispatcher(ResponseListener listener, WalletOtpManager dimensions) {
    this.listener = listener;
    this.dimensions = dimensions;
  }

  @Override
  public final void accept(Object it) {
    WalletOtpManager.Companion.showVerifyLoading(this.listener,
         this.dimensions);
  }
}
