package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

/**
 * Exposes auth, payment and unlink operations, all built from the same request and checksum. The
 * other operation getters return null.
 */
public final class WalletController implements WalletOperationSet, ActivityLifecycle {

  // Operations this wallet does not offer; they are never assigned and stay null.
  private WalletAddMoneyOperation addMoneyOperation;

  private WalletOtpOperation otpOperation;

  private WalletRefundOperation refundOperation;

  private WalletBalanceOperation balanceOperation;

  private final DisposableBag disposables;

  private final WalletAuthOperation authOperation;

  private final WalletPaymentOperation paymentOperation;

  private final WalletUnlinkOperation unlinkOperation;

  public WalletController(
      String base64Request,
      String checksum,
      ArrayList<String> paymentItems,
      Double amount) {

    // Only the request and checksum are checked. paymentItems and amount go to PaymentOperation as
    // given, including null.
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    this.disposables = new DisposableBag();
    this.authOperation = (WalletAuthOperation) (new AuthOperation(base64Request, checksum));
    this.paymentOperation =
        (WalletPaymentOperation) (new PaymentOperation(base64Request, checksum, paymentItems, amount));
    this.unlinkOperation = (WalletUnlinkOperation) (new UnlinkOperation(base64Request, checksum));
  }

  @Override
  public WalletAuthOperation getAuthOperation() {
    return this.authOperation;
  }

  @Override
  public WalletPaymentOperation getPaymentOperation() {
    return this.paymentOperation;
  }

  @Override
  public WalletUnlinkOperation getUnlinkOperation() {
    return this.unlinkOperation;
  }

  /**
   * Callers must null-check this getter and the getters below it.
   */
  @Override
  public WalletAddMoneyOperation getAddMoneyOperation() {
    return this.addMoneyOperation;
  }

  @Override
  public WalletOtpOperation getOtpOperation() {
    return this.otpOperation;
  }

  @Override
  public WalletBalanceOperation getBalanceOperation() {
    return this.balanceOperation;
  }

  @Override
  public WalletRefundOperation getRefundOperation() {
    return this.refundOperation;
  }

  /**
   * Always requests AMAZONPAY details, whatever request is passed. The listener gets Complete with
   * the details or Error with the throwable. The subscription is kept in disposables, so dispose()
   * cancels it.
   */
  @Override
  public void fetchWalletDetails(
      String base64Request,
      String checksum,
      ResponseListener<WalletDetails> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(listener, "listener");
    // Mask 56 leaves the three trailing optional arguments at their defaults.
    this.disposables.add(
        WalletRepository.requestDetails(
                WalletRepository.INSTANCE, base64Request, checksum, Wallet.AMAZONPAY,
                (Double) null, (String) null, (Integer) null, 56)
            .subscribeOn(DetailsMapper.create())
            .observeOn(ResponseMapper.create())
            .doOnSubscribe(new ResponseObserver(listener))
            .subscribe(
                details -> emitComplete(listener, details),
                e -> emitError(listener, e)));
  }

  private static final void emitLoading(ResponseListener listener) {
    Intrinsics.checkNotNullParameter(listener, "$listener");
    listener.onEvent((Response) Response.Loading.INSTANCE);
  }

  private static final void emitComplete(
      ResponseListener listener, WalletDetails walletDetails) {
    Intrinsics.checkNotNullParameter(listener, "$listener");
    listener.onEvent((Response) new Response.Complete(walletDetails));
  }

  private static final void emitError(ResponseListener listener, Throwable it) {
    Intrinsics.checkNotNullParameter(listener, "$listener");
    // Throws if the error itself is null, before the listener is called.
    Intrinsics.checkNotNullExpressionValue(it, "it");
    listener.onEvent((Response) new Response.Error(it));
  }

  @Override
  public void onActivityResult(
      Activity activity, int requestCode, int resultCode, Intent data) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Request code 1 goes to the auth operation and 2 to payment, and any other code is ignored.
    // The casts hold because the constructor stores only those concrete types.
    switch (requestCode) {
      case 1:
        ((AuthOperation) this.getAuthOperation())
            .onActivityResult(requestCode, resultCode, data);
        break;
      case 2:
        ((PaymentOperation) this.getPaymentOperation()).onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  /**
   * Disposes only the three non-null operations, then any pending detail fetch.
   */
  @Override
  public void dispose() {
    this.getAuthOperation().dispose();
    this.getPaymentOperation().dispose();
    this.getUnlinkOperation().dispose();
    this.disposables.dispose();
  }

  // Give callback classes access to the private emitters.
  public static void dispatchLoading(ResponseListener listener) {
    emitLoading(listener);
  }

  public static void dispatchError(ResponseListener listener, Throwable e) {
    emitError(listener, e);
  }
}
