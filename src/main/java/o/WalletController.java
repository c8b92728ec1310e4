/*
 * Wires one AMAZONPAY wallet session. The constructor builds link, charge and unlink flows from
 * the same request and checksum, and the getters hand them out. fetchWalletDetails asks
 * WalletRepository for the balance on an io thread and reports Loading, then Complete or Error, to
 * the listener on the main thread. onActivityResult forwards results to the flow that started
 * them. release disposes the three flows and any balance request still running.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

import core.ActivityResultOperation;
import core.WalletRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import payments.AmazonPayCharge;
import payments.OtpFlow;
import payments.UnlinkFlow;

public final class WalletController implements WalletOperations, ActivityResultOperation {

  // Operations this wallet does not offer; they are never assigned and stay null.
  private AutoOrderOperation addMoneyOperation;

  private OtpFlow otpOperation;

  private KycAuthOperation refundOperation;

  private AutoDebitOperation balanceOperation;

  /**
   * Holds balance subscriptions so release can cancel those still running. Once disposed, anything
   * added later is disposed at once, so balance requests made after release never deliver a
   * result.
   */
  private final CompositeDisposable disposables;

  private final WalletLinking.Linker authOperation;

  private final WalletCharger paymentOperation;

  private final UnlinkFlow unlinkOperation;

  public WalletController(
      String base64Request,
      String checksum,
      ArrayList<String> paymentItems,
      Double amount) {

    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    this.disposables = new CompositeDisposable();
    // All three flows share base64Request and checksum. Only the charge flow also gets
    // paymentItems and amount, which are not null-checked.
    this.authOperation = new AmazonPayLinkFlow(base64Request, checksum);
    this.paymentOperation =
        new AmazonPayCharge(base64Request, checksum, paymentItems, amount);
    this.unlinkOperation = new AmazonPayUnlink(base64Request, checksum);
  }

  @Override
  public WalletLinking.Linker getLinkOperation() {
    return this.authOperation;
  }

  @Override
  public WalletCharger getChargeOperation() {
    return this.paymentOperation;
  }

  @Override
  public UnlinkFlow getUnlinkOperation() {
    return this.unlinkOperation;
  }

  @Override
  public AutoOrderOperation getAutoOrderOperation() {
    return this.addMoneyOperation;
  }

  @Override
  public OtpFlow getAuthOperation() {
    return this.otpOperation;
  }

  @Override
  public AutoDebitOperation getAutoDebitOperation() {
    return this.balanceOperation;
  }

  @Override
  public KycAuthOperation getKycAuthOperation() {
    return this.refundOperation;
  }

  @Override
  public void fetchWalletDetails(
      String base64Request,
      String checksum,
      ResponseListener<WalletDetails> listener) {
    // Each call adds one subscription, and they stay in disposables until release.
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(listener, "listener");
    // The three trailing optional arguments stay null.
    this.disposables.add(
        WalletRepository.INSTANCE.fetchWalletBalance(
                base64Request, checksum, Wallet.AMAZONPAY,
                (Double) null, (String) null, (Integer) null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(d -> emitLoading(listener))
            .subscribe(
                details -> emitComplete(listener, details),
                e -> emitError(listener, e)));
  }

  private static final void emitLoading(ResponseListener listener) {
    Intrinsics.checkNotNullParameter(listener, "$listener");
    // Sent when the subscription starts, before any result or error.
    listener.onEvent((Response) Response.Loading.INSTANCE);
  }

  private static final void emitComplete(
      ResponseListener listener, WalletDetails walletDetails) {
    Intrinsics.checkNotNullParameter(listener, "$listener");
    listener.onEvent((Response) new Response.Complete(walletDetails));
  }

  private static final void emitError(ResponseListener listener, Throwable it) {
    Intrinsics.checkNotNullParameter(listener, "$listener");
    // The error is checked for null before it is wrapped in Response.Error.
    Intrinsics.checkNotNullExpressionValue(it, "it");
    listener.onEvent((Response) new Response.Error(it));
  }

  @Override
  public void onActivityResult(
      Activity activity, int requestCode, int resultCode, Intent data) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Request code 1 goes to the link (auth) operation and 2 to payment, and any other code is ignored.
    // The casts hold because the constructor stores only those concrete types.
    switch (requestCode) {
      case 1:
        ((AmazonPayLinkFlow) this.getLinkOperation())
            .handleAuthResult(requestCode, resultCode, data);
        break;
      case 2:
        ((AmazonPayCharge) this.getChargeOperation()).handleActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void release() {
    this.getLinkOperation().dispose();
    this.getChargeOperation().dispose();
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
