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
 * Paytm wallet provider. The constructor builds four operations from the same request and
 * checksum. translationXSet, scaleYSet and rotationXSet are never assigned in this class, so their
 * getters return null.
 */
public final class PaytmWalletProvider implements WalletProvider, WalletComponent {
    private final PivotYOperation pivotYSet;
    private RotationXOperation rotationXSet;
    private final RotationOperation rotationSet;
    private ScaleYOperation scaleYSet;
    private final TranslationYOperation translationYSet;
    private TranslationXOperation translationXSet;
    private final ScaleXOperation scaleXSet;
    private final DisposableBag disposables = new DisposableBag();

    public PaytmWalletProvider(String base64Request, String checksum, ArrayList<String> items, Double amount) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.rotationSet = new WalletRotationOperation(base64Request, checksum, items, amount);
        this.translationYSet = new WalletTranslationYOperation(base64Request, checksum);
        this.pivotYSet = new WalletPivotYOperation(base64Request, checksum, items, amount);
        this.scaleXSet = new WalletScaleXOperation(base64Request, checksum);
    }

    @Override
    public TranslationXOperation getTranslationXSet() {
        return this.translationXSet;
    }

    @Override
    public RotationOperation getRotationSet() {
        return this.rotationSet;
    }

    @Override
    public TranslationYOperation getUnlinkOperation() {
        return this.translationYSet;
    }

    @Override
    public PivotYOperation getPivotYSet() {
        return this.pivotYSet;
    }

    @Override
    public ScaleXOperation getAuthOperation() {
        return this.scaleXSet;
    }

    @Override
    public ScaleYOperation getScaleYSet() {
        return this.scaleYSet;
    }

    @Override
    public RotationXOperation getRotationXSet() {
        return this.rotationXSet;
    }

    @Override
    public void fetchWalletDetails(String base64Request, String checksum, ResponseListener<WalletDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The request runs on the IO scheduler, and callbacks arrive on the main thread. Loading
        // is sent when subscribing, followed by either Complete or Error. The subscription is held
        // in disposables, so dispose() cancels a fetch still running.
        this.disposables.add(WalletRequests.requestWalletDetails(WalletRequests.Companion, base64Request, checksum, Wallet.PAYTM, null, null, null, 56).subscribeOn(IoSchedulers.io()).observeOn(MainThreadSchedulers.mainThread()).doOnSubscribe(new LoadingNotifier(listener))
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
        // The error passed to the subscriber is checked before it is wrapped.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        $listener.onEvent((Response) new Response.Error(th));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent settings) {
        WalletRotationOperation customSet;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Results with any other request code are ignored. Only a WalletRotationOperation receives
        // them.
        if (requestCode == 777) {
            RotationOperation rotationSet = getRotationSet();
            if (rotationSet instanceof WalletRotationOperation) {
                customSet = (WalletRotationOperation) rotationSet;
            } else {
                customSet = null;
            }
            if (customSet != null) {
                customSet.onActivityResult(requestCode, resultCode, settings);
            }
        }
    }

    @Override
    public void dispose() {
        // Only the four operations built in the constructor are released. The unassigned ones are
        // not touched. Disposing afterwards cancels pending wallet detail fetches.
        getPivotYSet().release();
        getRotationSet().release();
        getAuthOperation().release();
        getUnlinkOperation().release();
        this.disposables.dispose();
    }

    /**
     * Static access to the private notifiers for code outside this class.
     */
    public static void dispatchComplete(ResponseListener listener, WalletDetails details) {
        notifyComplete(listener, details);
    }

    public static void dispatchLoading(ResponseListener listener) {
        notifyLoading(listener);
    }
}
