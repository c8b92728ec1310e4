/*
 * Runs a AlraLin payment in a web view and reports the outcome to a ResponseListener. start stores
 * the listener, emits Loading and launches the web-view activity with request code 1511, or emits
 * an unknown Error when no url was given. The host activity must forward its results to
 * onActivityResult, which acts only on that code. It parses the "result" extra as JSON, passes the
 * outcome and the net amount to WalletAnalytics, and then emits Complete with a PaymentResult or
 * an Error.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.Result;
import com.alralin.commons.wallets.Wallet;
import com.alralin.wallets.alralin.AlraLinWebViewActivity;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import o.WalletCharger;

/**
 * Runs a AlraLin payment in a web-view activity and reports Loading, then Complete or Error, to
 * the listener.
 */
public final class AlraLinPaymentHandler implements WalletCharger {
    private final String base64Request;
    /**
     * Nullable; getNetAmount treats null as no fee.
     */
    private final Double fee;
    private final CompositeDisposable disposable;
    /**
     * Set only by start; until then onActivityResult still reports to analytics but emits no
     * event.
     */
    private ResponseListener<PaymentResult> responseListener;
    private final String url;

    /**
     * checksum must be non-null but is not kept.
     */
    public AlraLinPaymentHandler(String base64Request, String checksum, String url, Double fee) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.base64Request = base64Request;
        this.url = url;
        this.fee = fee;
        this.disposable = new CompositeDisposable();
    }

    public final String getBase64Request() {
        return this.base64Request;
    }

    @Override // app.PaymentFlow
    public void start(Activity activity, ResponseListener<PaymentResult> chargeWalletListener) {
        Object obj;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(chargeWalletListener, "chargeWalletListener");
        this.responseListener = chargeWalletListener;
        chargeWalletListener.onEvent((Response) Response.Loading.INSTANCE);
        String str = this.url;
        if (str != null) {
            // The request code 1511 must match the check in onActivityResult, or the result is
            // ignored.
            activity.startActivityForResult(AlraLinWebViewActivity.Companion.newIntent(activity, str), 1511);
            obj = Unit.INSTANCE;
        } else {
            obj = null;
        }
        // obj is null only when url was null, so a missing url fails at once.
        if (obj == null) {
            chargeWalletListener.onEvent((Response) new Response.Error(ErrorResult.Companion.unknown()));
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes fall through untouched.
        if (requestCode == 1511) {
            Unit handled = null;
            // -1 is Activity.RESULT_OK; every other code, including a cancel, takes the failure
            // path below.
            if (resultCode == -1) {
                String resultExtra = data != null ? data.getStringExtra("result") : null;
                Result result = resultExtra == null ? null : (Result) new Gson().fromJson(resultExtra, Result.class);
                if (result != null) {
                    Object resultData = result.getData();
                    if (resultData != null) {
                        Gson gson = new Gson();
                        // The data object is serialised and parsed again so that whatever Gson
                        // built for it becomes a typed PaymentResult.
                        String json = gson.toJson(resultData, (Type) Object.class);
                        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this, T::class.java)");
                        PaymentResult paymentResult = (PaymentResult) new Gson().fromJson(json, PaymentResult.class);
                        Number status = paymentResult.getStatus();
                        // Success is reported only when status is non-null and its int value is 1,
                        // so 1.0 counts and 2 or null do not.
                        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(getBase64Request()), Wallet.ALRALIN.name(), status != null && status.intValue() == 1, (String) null, Double.valueOf(getNetAmount()));
                        ResponseListener<PaymentResult> listener = this.responseListener;
                        if (listener != null) {
                            listener.onEvent((Response) new Response.Complete<>(paymentResult));
                            handled = Unit.INSTANCE;
                        }
                    }
                }
                // handled is still null when the intent, its extra, the parsed data or the
                // listener is missing, so these cases are logged as a failure.
                if (handled == null) {
                    WalletAnalytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(getBase64Request()), Wallet.ALRALIN.name(), false, (String) null, Double.valueOf(getNetAmount()));
                    ResponseListener<PaymentResult> listener = this.responseListener;
                    if (listener != null) {
                        listener.onEvent((Response) new Response.Error(ErrorResult.Companion.unknown()));
                        return;
                    }
                    return;
                }
                return;
            }
            // A non-OK result is always logged as a failed recharge before the extra is inspected.
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(this.base64Request), Wallet.ALRALIN.name(), false, (String) null, Double.valueOf(getNetAmount()));
            // A non-OK result without a result extra is reported as unknown.
            if (data == null || !data.hasExtra("result")) {
                if (this.responseListener != null) {
                    this.responseListener.onEvent((Response) new Response.Error(ErrorResult.Companion.unknown()));
                }
                return;
            }
            String stringExtra = data.getStringExtra("result");
            Result result = stringExtra == null ? null : (Result) new Gson().fromJson(stringExtra, Result.class);
            Result.Error error = result == null ? null : result.getError();
            // A result without an error object still yields an unknown Error rather than Complete.
            if (error == null) {
                ResponseListener<PaymentResult> listener = this.responseListener;
                if (listener != null) {
                    listener.onEvent((Response) new Response.Error(ErrorResult.Companion.unknown()));
                    return;
                }
                return;
            }
            ResponseListener<PaymentResult> listener = this.responseListener;
            if (listener != null) {
                // The wallet's own error code and description are passed through unchanged.
                listener.onEvent((Response) new Response.Error(new ErrorResult(error.getCode(), error.getDescription())));
            }
        }
    }

    /**
     * Request amount minus fee: an amount of 100.0 with fee 2.5 gives 97.5, and with a null fee
     * gives 100.0.
     */
    private final double getNetAmount() {
        double amount = ExtensionsKt.asAuthModel(this.base64Request).getAmount();
        Double d = this.fee;
        return amount - (d == null ? 0.0 : d.doubleValue());
    }

    @Override // app.PaymentFlow
    public void dispose() {
        this.disposable.dispose();
    }
}
