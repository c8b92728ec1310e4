/*
 * Collects the wallet flows (charge, unlink, auto-debit, OTP, KYC and auto-order), each built from
 * the same base64 request and checksum, and exposes each one through a getter. fetchWalletDetails
 * asks WalletRepository for the wallet balance on an IO thread. It reports Loading, then Complete
 * or Error, to the listener on the main thread. Its subscriptions are kept in one shared
 * CompositeDisposable. onActivityResult sends one request code on to the charge flow. release
 * disposes every flow and then the composite, so it is meant to be the last call.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ExtensionsKt;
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
import payments.OtpFlow;
import payments.UnlinkFlow;

public final class AlraLinWalletOperations implements WalletOperations, ActivityResultOperation {
    /**
     * Holds every subscription made by fetchWalletDetails, so release can cancel fetches that are
     * still running.
     */
    private final CompositeDisposable disposables;
    /**
     * No code in this class assigns this field, so it stays null here; getLinkOperation can return
     * null, and release checks for that.
     */
    private WalletLinking.Linker translationX;
    private final WalletCharger rotation;
    private final UnlinkFlow translationY;
    private final AutoDebitOperation pivotY;
    private final OtpFlow scaleX;
    private final KycAuthOperation scaleY;
    private final AutoOrderOperation rotationX;

    @Override
    public WalletCharger getChargeOperation() {
        return rotation;
    }

    @Override
    public UnlinkFlow getUnlinkOperation() {
        return translationY;
    }

    @Override
    public AutoDebitOperation getAutoDebitOperation() {
        return pivotY;
    }

    @Override
    public OtpFlow getAuthOperation() {
        return scaleX;
    }

    @Override
    public KycAuthOperation getKycAuthOperation() {
        return scaleY;
    }

    @Override
    public AutoOrderOperation getAutoOrderOperation() {
        return rotationX;
    }

    @Override
    public WalletLinking.Linker getLinkOperation() {
        return translationX;
    }

    /**
     * Turns the start of a fetch into a Loading event; fetchWalletDetails uses it through
     * doOnSubscribe.
     */
    private static final void onLoading(ResponseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent((Response)Response.Loading.INSTANCE);
    }

    private static final void onComplete(ResponseListener listener, WalletDetails it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent((Response)new Response.Complete<>(it));
    }

    private static final void onError(ResponseListener listener, Throwable it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNull(it, "it");
        listener.onEvent((Response)new Response.Error(it));
    }

    /**
     * Only base64Request and checksum are null-checked. The other arguments are passed to the
     * flows that need them as given, so a null there is handled, or not, by those classes.
     */
    public AlraLinWalletOperations(Activity activity, Integer duration, String base64Request, String checksum, ArrayList<String> upiApps, String nativePG, Double amountExists) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.disposables = new CompositeDisposable();
        this.rotation = new app.AlraLinPaymentHandler(base64Request, checksum, nativePG, amountExists);
        this.translationY = new AlraLinUnlinkFlow(base64Request, checksum);
        this.pivotY = new AutoDebitRequest(activity, duration, base64Request, checksum, upiApps, amountExists);
        this.scaleX = new WalletOtpClient(base64Request, checksum);
        this.scaleY = new WalletKycVerifier(base64Request, checksum);
        this.rotationX = new core.WalletOrderProcessor(activity, duration, base64Request, checksum, amountExists);
    }

    @Override
    public void fetchWalletDetails(String base64Request, String checksum, final ResponseListener<WalletDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CompositeDisposable disposables = this.disposables;
        Wallet wallet = Wallet.ALRALIN;
        // The amount comes from parsing the request passed to this call, not the one given to the
        // constructor, so the two requests may differ.
        Double amount = ExtensionsKt.asAuthModel(base64Request).getAmount();
        // Loading is sent on subscribe, before the repository call starts. Results and errors are
        // then delivered on the main thread while the work runs on the IO scheduler. Adding the
        // subscription to the shared composite is what lets release stop a fetch that is still
        // running.
        disposables.add(WalletRepository.INSTANCE.fetchWalletBalance(base64Request, checksum, wallet, amount, payments.OtpConfig.INSTANCE.otpSource(), null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> onLoading(listener)).subscribe(details -> {
            onComplete(listener, details);
        }, e -> onError(listener, e)));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only this request code is forwarded, and only to the charge operation when it is an
        // AlraLinPaymentHandler. Every other result is ignored.
        if (requestCode == 1511) {
            WalletCharger set = getChargeOperation();
            app.AlraLinPaymentHandler radius;
            if (set instanceof app.AlraLinPaymentHandler) {
                radius = (app.AlraLinPaymentHandler) set;
            } else {
                radius = null;
            }
            if (radius != null) {
                radius.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void release() {
        WalletLinking.Linker translationXOperation = getLinkOperation();
        if (translationXOperation != null) {
            translationXOperation.dispose();
        }
        getChargeOperation().dispose();
        getAutoDebitOperation().dispose();
        getAuthOperation().dispose();
        getUnlinkOperation().dispose();
        getKycAuthOperation().dispose();
        getAutoOrderOperation().dispose();
        CompositeDisposable disposables = this.disposables;
        disposables.dispose();
    }

    /**
     * Sends Loading to the listener without starting a fetch; a null listener fails the check in
     * onLoading.
     */
    public static void notifyLoading(ResponseListener listener) {
        onLoading(listener);
    }
}
