/*
 * Gathers the Paytm wallet operations behind one object, creating the charge, unlink, auto-debit
 * and linker objects from the same request string and checksum. Callers get each operation through
 * its getter. Activity results with request code 777 go to the charge operation.
 * fetchWalletDetails runs a balance lookup on the io scheduler and reports Loading, Complete or
 * Error to a listener on the main thread. Its subscription is held in a CompositeDisposable, and
 * release() disposes it together with four of the operations.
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

import app.PaytmWalletLinker;
import app.UnlinkWalletRequest;
import core.ActivityResultOperation;
import core.WalletRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import payments.OtpFlow;
import payments.UnlinkFlow;

public final class PaytmWalletProvider implements WalletOperations, ActivityResultOperation {
    private final AutoDebitOperation pivotYSet;
    private AutoOrderOperation rotationXSet;
    private final WalletCharger charger;
    private KycAuthOperation scaleYSet;
    private final UnlinkFlow translationYSet;
    private WalletLinking.Linker translationXSet;
    private final OtpFlow scaleXSet;
    /**
     * Holds the balance-lookup subscriptions so release() can cancel those still running; once
     * this is disposed, RxJava disposes any subscription added later right away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PaytmWalletProvider(String base64Request, String checksum, ArrayList<String> items, Double amount) {
        // Only the request and checksum are checked for null; items and amount go as given to the
        // charge and auto-debit objects.
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.charger = new PaytmWallet(base64Request, checksum, items, amount);
        this.translationYSet = new UnlinkWalletRequest(base64Request, checksum);
        this.pivotYSet = new AutoDebitController(base64Request, checksum, items, amount);
        this.scaleXSet = new PaytmWalletLinker(base64Request, checksum);
    }

    @Override
    public WalletLinking.Linker getLinkOperation() {
        return this.translationXSet;
    }

    @Override
    public WalletCharger getChargeOperation() {
        return this.charger;
    }

    @Override
    public UnlinkFlow getUnlinkOperation() {
        return this.translationYSet;
    }

    @Override
    public AutoDebitOperation getAutoDebitOperation() {
        return this.pivotYSet;
    }

    @Override
    public OtpFlow getAuthOperation() {
        return this.scaleXSet;
    }

    @Override
    public KycAuthOperation getKycAuthOperation() {
        return this.scaleYSet;
    }

    @Override
    public AutoOrderOperation getAutoOrderOperation() {
        return this.rotationXSet;
    }

    @Override
    public void fetchWalletDetails(String base64Request, String checksum, ResponseListener<WalletDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // doOnSubscribe fires before the lookup starts, so the listener gets Loading first, then
        // Complete with the details or Error with the failure, both on the main thread.
        this.disposables.add(WalletRepository.INSTANCE.fetchWalletBalance(base64Request, checksum, Wallet.PAYTM, null, null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> notifyLoading(listener))
        .subscribe(details -> notifyComplete(listener, details), e -> notifyError(listener, e)));
    }

    private static final void notifyLoading(ResponseListener $listener) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void notifyComplete(ResponseListener $listener, WalletDetails walletDetails) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onEvent((Response) new Response.Complete(walletDetails));
    }

    private static final void notifyError(ResponseListener $listener, Throwable th) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        // Throws if the error passed in is null, before the listener is called.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        $listener.onEvent((Response) new Response.Error(th));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent settings) {
        PaytmWallet paytmWallet;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Results with any other request code are ignored. Only a PaytmWallet receives
        // them.
        if (requestCode == 777) {
            // The constructor stores a PaytmWallet in this field, so the cast branch is the one
            // taken; the null branch covers any other WalletCharger.
            WalletCharger charger = getChargeOperation();
            if (charger instanceof PaytmWallet) {
                paytmWallet = (PaytmWallet) charger;
            } else {
                paytmWallet = null;
            }
            if (paytmWallet != null) {
                paytmWallet.onActivityResult(requestCode, resultCode, settings);
            }
        }
    }

    @Override
    public void release() {
        // Disposes the auto-debit, charge, auth and unlink operations, then the pending lookups;
        // the link, KYC and auto-order operations are not touched.
        getAutoDebitOperation().dispose();
        getChargeOperation().dispose();
        getAuthOperation().dispose();
        getUnlinkOperation().dispose();
        this.disposables.dispose();
    }

    /**
     * Public static route to the private helper, so code outside this class can report a finished
     * lookup to a listener.
     */
    public static void dispatchComplete(ResponseListener listener, WalletDetails details) {
        notifyComplete(listener, details);
    }

    /**
     * Public static route to the private helper, so code outside this class can report that a
     * lookup is loading.
     */
    public static void dispatchLoading(ResponseListener listener) {
        notifyLoading(listener);
    }
}
