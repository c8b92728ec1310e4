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

/**
 * Holds one operation object per kind of request, all built from the same base64Request and
 * checksum. translationX is never assigned here and stays null.
 */
public final class MotionPlaceholder implements ViewSpline$ProgressSet, setOrigin {
    private final getTextSelectionEnd disposables;
    private ViewSpline$TranslationXset translationX;
    private final ViewSpline$RotationSet rotation;
    private final ViewSpline$TranslationYset translationY;
    private final ViewSpline$PivotYset pivotY;
    private final ViewSpline$ScaleXset scaleX;
    private final ViewSpline$ScaleYset scaleY;
    private final ViewSpline$RotationXset rotationX;

    @Override
    public ViewSpline$RotationSet getRotationOperation() {
        return rotation;
    }

    @Override
    public ViewSpline$TranslationYset getUnlinkOperation() {
        return translationY;
    }

    @Override
    public ViewSpline$PivotYset getPivotYOperation() {
        return pivotY;
    }

    @Override
    public ViewSpline$ScaleXset getAuthOperation() {
        return scaleX;
    }

    @Override
    public ViewSpline$ScaleYset getScaleYOperation() {
        return scaleY;
    }

    @Override
    public ViewSpline$RotationXset getRotationXOperation() {
        return rotationX;
    }

    @Override
    public ViewSpline$TranslationXset getTranslationXOperation() {
        return translationX;
    }

    /**
     * Each helper rejects a null listener first, then wraps its input in the matching Response.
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

    public MotionPlaceholder(Activity activity, Integer duration, String base64Request, String checksum, ArrayList<String> upiApps, String nativePG, Double amountExists) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // Collects fetch subscriptions so release() can cancel any that are still running.
        this.disposables = new getTextSelectionEnd();
        this.rotation = (ViewSpline$RotationSet)new updateRadius(base64Request, checksum, nativePG, amountExists);
        this.translationY = (ViewSpline$TranslationYset)new MotionEffect(base64Request, checksum);
        this.pivotY = (ViewSpline$PivotYset)new getAngles(activity, duration, base64Request, checksum, upiApps, amountExists);
        this.scaleX = (ViewSpline$ScaleXset)new transform(base64Request, checksum);
        this.scaleY = (ViewSpline$ScaleYset)new loadParameters(base64Request, checksum);
        this.rotationX = (ViewSpline$RotationXset)new updateAngle(activity, duration, base64Request, checksum, amountExists);
    }

    @Override
    public void fetchWalletDetails(String base64Request, String checksum, final ResponseListener<WalletDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        getTextSelectionEnd disposables = this.disposables;
        Carousel instance = Carousel.INSTANCE;
        Wallet wallet = Wallet.ALRALIN;
        // The amount is read from base64Request itself, not passed in separately.
        Double amount = ExtensionsKt.asAuthModel(base64Request).getAmount();
        updateHierarchy instance2 = updateHierarchy.INSTANCE;
        // The request runs on the io scheduler and the listener is called back on the main thread.
        // The subscription is kept in disposables so release() cancels it.
        disposables.add(Carousel.createRequest(instance, base64Request, checksum, wallet, amount, updateHierarchy.getValue(), null, 32).subscribeOn(getRangeInfo.io()).observeOn(setTargetVelocity.mainThread()).doOnSubscribe(new updatePreLayout(listener)).subscribe(details -> {
            onComplete(listener, details);
        }, e -> onError(listener, e)));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only this request code is forwarded, and only to the rotation operation when it is an
        // updateRadius. Every other result is ignored.
        if (requestCode == 1511) {
            ViewSpline$RotationSet set = getRotationOperation();
            updateRadius radius;
            if (set instanceof updateRadius) {
                radius = (updateRadius) set;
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
        ViewSpline$TranslationXset translationXOperation = getTranslationXOperation();
        // translationX is the only operation that may be null, so it alone is checked.
        if (translationXOperation != null) {
            translationXOperation.release();
        }
        getRotationOperation().release();
        getPivotYOperation().release();
        getAuthOperation().release();
        getUnlinkOperation().release();
        getScaleYOperation().release();
        getRotationXOperation().release();
        // Disposing last cancels any pending wallet fetch, so its callbacks no longer reach the
        // listener after release.
        getTextSelectionEnd disposables = this.disposables;
        disposables.dispose();
    }

    /**
     * Public entry that sends the Loading state to the listener.
     */
    public static void notifyLoading(ResponseListener listener) {
        onLoading(listener);
    }
}
