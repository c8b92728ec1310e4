/*
 * Exposes the pay-later operations as static calls that each run one repository request and report
 * back to a ResponseListener. Every public operation checks its string and listener arguments and
 * wraps its subscription in a per-request CompositeDisposable added to the shared bag. It then
 * runs the repository call on the io scheduler and handles results on the Android main thread.
 * Where the subscribe hook is one of the show methods, subscribing emits Response.Loading first.
 * Success becomes Response.Complete, and failures become Response.Error, except that unlink
 * completes with false. Several operations also send request and response events to
 * PayLinkAnalytics, using the auth model decoded from base64Request, and doFinally takes each
 * request out of the shared bag once it ends.
 */
package o;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.alralin.commons.AuthModel;
import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult;
import com.alralin.graphql.api.BnplAutoDebitPayMutation;
import com.alralin.graphql.api.BnplEligibilityQuery;
import com.alralin.graphql.api.BnplInitiatePaymentMutation;
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation;
import com.alralin.graphql.api.BnplPayWithOtpMutation;
import com.alralin.graphql.api.BnplUnlinkUserMutation;
import com.alralin.graphql.type.BNPL;

import java.util.List;

import mappers.ApiMappersKt;

public final class PayLaterApi {
    
    public static final PayLaterApi INSTANCE = new PayLaterApi();
    
    /**
     * Every request's subscription is held in this one bag, which all calls share, until the
     * request ends.
     */
    private static final CompositeDisposable subscriber = new CompositeDisposable();
    
    private PayLaterApi() {
    }
    
    /**
     * Logs that an eligibility check was triggered before the request starts. The doOnSubscribe
     * hook sits after subscribeOn in the chain, so Loading is sent on the calling thread before
     * this method returns. Data, error and doFinally run on the main thread.
     */
    public static void checkAvailability(final String base64Request, final String checksum, final ResponseListener<PayLaterAvailbilityDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        PayLinkAnalytics.INSTANCE.onEligibilityCheckTriggered(ExtensionsKt.asAuthModel(base64Request));
        final CompositeDisposable request = new CompositeDisposable();
        // The request's own bag is put into the shared one before subscribing, so the doFinally
        // delete always finds it. Delete removes it without disposing it.
        subscriber.add(request);
        request.add(PayLaterRepository.INSTANCE.checkEligibility(BNPL.LAZYPAY, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> showAvailabilityLoading(listener)).doFinally(() -> subscriber.delete(request)).subscribe(data -> handleAvailabilityData(listener, base64Request, data), e -> handleAvailabilityError(base64Request, listener, e)));
    }
    
    /**
     * Sends Loading from doOnSubscribe, so the listener sees it before any data or error for this
     * request.
     */
    private static final void emitAvailabilityLoading(final ResponseListener $listener) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onEvent(Response.Loading.INSTANCE);
    }
    
    /**
     * A null response or a null eligibility block yields Complete with not eligible and not
     * linked, and no response event is logged. Otherwise analytics gets isEligible and the
     * listener gets both isEligible and isLinked.
     */
    private static final void handleAvailabilityData(final ResponseListener $listener, final String $base64Request, final BnplEligibilityQuery.Data data) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        Intrinsics.checkNotNullParameter($base64Request, "$base64Request");
        // stays null when no eligibility was delivered
        Unit handled = null;
        BnplEligibilityQuery.BnplEligibility eligibility;
        if (data == null) {
            eligibility = null;
        } else {
            eligibility = data.getBnplEligibility();
        }
        if (eligibility != null) {
            PayLinkAnalytics.onEligibilityCheckResponse$default(PayLinkAnalytics.INSTANCE, ExtensionsKt.asAuthModel($base64Request), eligibility.isEligible(), null, null, 12);
            // isLinked goes only to the listener, not to the analytics event above.
            $listener.onEvent(new Response.Complete(new PayLaterAvailbilityDetails(eligibility.isEligible(), eligibility.isLinked())));
            handled = Unit.INSTANCE;
        }
        if (handled == null) $listener.onEvent(new Response.Complete<PayLaterAvailbilityDetails>(new PayLaterAvailbilityDetails(false, false)));
    }
    
    /**
     * A failure of type ErrorResult is logged with its code and description, and any other failure
     * with its message. Either way the listener receives the original throwable as Response.Error.
     */
    private static final void handleAvailabilityError(final String $base64Request, final ResponseListener $listener, final Throwable it) {
        Intrinsics.checkNotNullParameter($base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter($listener, "$listener");
        if (it instanceof ErrorResult) {
            PayLinkAnalytics.INSTANCE.onEligibilityCheckResponse(ExtensionsKt.asAuthModel($base64Request), false, ((ErrorResult) it).getCode(), ((ErrorResult) it).getDescription());
        } else {
            PayLinkAnalytics.onEligibilityCheckResponse$default(PayLinkAnalytics.INSTANCE, ExtensionsKt.asAuthModel($base64Request), false, null, it.getMessage(), 4);
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        $listener.onEvent(new Response.Error(it));
    }
    
    /**
     * Decodes the auth model once and reuses it for the unlink event and for the success or
     * failure event.
     */
    public static void unlinkUser(final String base64Request, final String checksum, final ResponseListener<Boolean> isDelinkedListener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(isDelinkedListener, "isDelinkedListener");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        PayLinkAnalytics.INSTANCE.onUnlinkAccount(authModel);
        final CompositeDisposable request = new CompositeDisposable();
        subscriber.add(request);
        request.add(PayLaterRepository.INSTANCE.unlinkUser(BNPL.LAZYPAY, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> showUnlinkLoading(isDelinkedListener)).doFinally(() -> subscriber.delete(request)).subscribe(user -> handleUnlinkData(authModel, isDelinkedListener, user), e -> handleUnlinkError(authModel, isDelinkedListener, e)));
    }
    
    private static final void emitUnlinkLoading(final ResponseListener $isDelinkedListener) {
        Intrinsics.checkNotNullParameter($isDelinkedListener, "$isDelinkedListener");
        $isDelinkedListener.onEvent(Response.Loading.INSTANCE);
    }
    
    private static final void handleUnlinkData(final AuthModel $authModel, final ResponseListener $isDelinkedListener, final BnplUnlinkUserMutation.BnplUnlinkUser it) {
        Intrinsics.checkNotNullParameter($authModel, "$authModel");
        Intrinsics.checkNotNullParameter($isDelinkedListener, "$isDelinkedListener");
        PayLinkAnalytics analytics = PayLinkAnalytics.INSTANCE;
        Boolean delinked = it.isDelinked();
        // A null isDelinked counts as false, both here for analytics and below for the listener.
        boolean booleanValue = ((delinked == null) ? false : delinked.booleanValue());
        PayLinkAnalytics.onAccountDelinked$default(analytics, $authModel, booleanValue, null, null, 12);
        boolean isDelinked = false;
        if (it != null && (delinked = it.isDelinked()) != null) {
            isDelinked = delinked.booleanValue();
        }
        $isDelinkedListener.onEvent(new Response.Complete<Boolean>(isDelinked));
    }
    
    /**
     * Failures are not passed on as errors. The listener gets Complete(false), the same as an
     * unlink that did not succeed, and only analytics sees the code, description or message.
     */
    private static final void handleUnlinkError(final AuthModel $authModel, final ResponseListener $isDelinkedListener, final Throwable it) {
        Intrinsics.checkNotNullParameter($authModel, "$authModel");
        Intrinsics.checkNotNullParameter($isDelinkedListener, "$isDelinkedListener");
        if (it instanceof ErrorResult) {
            PayLinkAnalytics analytics = PayLinkAnalytics.INSTANCE;
            boolean isDelinked = false;
            analytics.onAccountDelinked($authModel, isDelinked, ((ErrorResult) it).getCode(), ((ErrorResult) it).getDescription());
        } else {
            PayLinkAnalytics.onAccountDelinked$default(PayLinkAnalytics.INSTANCE, $authModel, false, null, it.getMessage(), 4);
        }
        $isDelinkedListener.onEvent(new Response.Complete<Boolean>(false));
    }
    
    /**
     * Sends no analytics event before the request and passes items on without a null check. Its
     * subscribe hook is an InitiateLoadingAction rather than a show method.
     */
    public static void initiatePayment(final String base64Request, final String checksum, final List<String> items, final ResponseListener<PayLaterInitiatePaymentResult> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final CompositeDisposable request = new CompositeDisposable();
        subscriber.add(request);
        request.add(PayLaterRepository.INSTANCE.initiatePayment(BNPL.LAZYPAY, base64Request, checksum, items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new InitiateLoadingAction(listener)).doFinally(() -> subscriber.delete(request)).subscribe(payment -> handleInitiateData(base64Request, listener, payment), e -> handleInitiateError(base64Request, listener, e)));
    }
    
    private static final void emitInitiateLoading(final ResponseListener $listener) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onEvent(Response.Loading.INSTANCE);
    }
    
    /**
     * Logs the transaction reference and due date, then completes with a result built from the due
     * date first and the reference second.
     */
    private static final void handleInitiateData(final String $base64Request, final ResponseListener $listener, final BnplInitiatePaymentMutation.BnplInitiatePayment it) {
        Intrinsics.checkNotNullParameter($base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter($listener, "$listener");
        PayLinkAnalytics.onInitiatePayResponse$default(PayLinkAnalytics.INSTANCE, ExtensionsKt.asAuthModel($base64Request), it.getTxnRefNo(), it.getDueDate(), null, null, 24);
        $listener.onEvent(new Response.Complete(new PayLaterInitiatePaymentResult(it.getDueDate(), it.getTxnRefNo())));
    }
    
    /**
     * Logs the failure with no reference or due date, using either the ErrorResult code and
     * description or the message. It then forwards the throwable as Response.Error.
     */
    private static final void handleInitiateError(final String $base64Request, final ResponseListener $listener, final Throwable it) {
        Intrinsics.checkNotNullParameter($base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter($listener, "$listener");
        if (it instanceof ErrorResult) {
            PayLinkAnalytics.INSTANCE.onInitiatePayResponse(ExtensionsKt.asAuthModel($base64Request), null, null, ((ErrorResult) it).getCode(), ((ErrorResult) it).getDescription());
        } else {
            PayLinkAnalytics.onInitiatePayResponse$default(PayLinkAnalytics.INSTANCE, ExtensionsKt.asAuthModel($base64Request), null, null, null, it.getMessage(), 8);
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        $listener.onEvent(new Response.Error(it));
    }
    
    /**
     * Neither the request nor its outcome is logged to analytics. transactionRefNo goes to the
     * repository ahead of the request data and checksum.
     */
    public static void resendOtp(final String transactionRefNo, final String base64Request, final String checksum, final ResponseListener<PayLaterInitiatePaymentResendResult> listener) {
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final CompositeDisposable request = new CompositeDisposable();
        subscriber.add(request);
        request.add(PayLaterRepository.INSTANCE.resendOtp(BNPL.LAZYPAY, transactionRefNo, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> showResendLoading(listener)).doFinally(() -> subscriber.delete(request)).subscribe(resend -> handleResendData(listener, resend), e -> handleResendError(listener, e)));
    }
    
    private static final void emitResendLoading(final ResponseListener $listener) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onEvent(Response.Loading.INSTANCE);
    }
    
    /**
     * Completes with the status and remaining attempt count as returned, with no analytics.
     */
    private static final void handleResendData(final ResponseListener $listener, final BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onEvent(new Response.Complete(new PayLaterInitiatePaymentResendResult(it.getStatus(), it.getAttemptsRemaining())));
    }
    
    private static final void handleResendError(final ResponseListener $listener, final Throwable it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        $listener.onEvent(new Response.Error(it));
    }
    
    /**
     * No analytics here either. The OTP and transaction reference go to the repository before the
     * provider constant and the request data.
     */
    public static void payWithOtp(final String transactionRefNo, final String otp, final String base64Request, final String checksum, final ResponseListener<PaymentResult> listener) {
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final CompositeDisposable request = new CompositeDisposable();
        subscriber.add(request);
        request.add(PayLaterRepository.INSTANCE.payWithOtp(transactionRefNo, otp, BNPL.LAZYPAY, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> showPayLoading(listener)).doFinally(() -> subscriber.delete(request)).subscribe(response -> handlePayWithOtpData(listener, response), e -> handlePayWithOtpError(listener, e)));
    }
    
    private static final void emitPayLoading(final ResponseListener $listener) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onEvent(Response.Loading.INSTANCE);
    }
    
    /**
     * A response without a payment result still ends as Response.Error with
     * ErrorResult.Companion.unknown(). A successful call can therefore still produce an error
     * event.
     */
    private static final void handlePayWithOtpData(final ResponseListener $listener, final BnplPayWithOtpMutation.BnplPayWithOtp it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        final BnplPayWithOtpMutation.PaymentResult paymentResult = it.getPaymentResult();
        Unit handled = null;
        PaymentResult result;
        if (paymentResult == null) {
            result = null;
        } else {
            result = ApiMappersKt.toPaymentResult(paymentResult);
        }
        if (result != null) {
            $listener.onEvent(new Response.Complete(result));
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            $listener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
        }
    }
    
    /**
     * Forwards any failure unchanged, with no analytics.
     */
    private static final void handlePayWithOtpError(final ResponseListener $listener, final Throwable it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        $listener.onEvent(new Response.Error(it));
    }
    
    /**
     * Passes items through without a null check. Its subscribe hook is a ResponseAcceptor built
     * from the request and listener rather than a show method.
     */
    public static void autoDebitPay(final String base64Request, final String checksum, final List<String> items, final ResponseListener<PaymentResult> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final CompositeDisposable request = new CompositeDisposable();
        subscriber.add(request);
        request.add(PayLaterRepository.INSTANCE.autoDebitPay(BNPL.LAZYPAY, base64Request, checksum, items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ResponseAcceptor(base64Request, listener)).doFinally(() -> subscriber.delete(request)).subscribe(pay -> handleAutoDebitData(base64Request, listener, pay), e -> handleAutoDebitError(base64Request, listener, e)));
    }
    
    /**
     * Besides sending Loading, reports a payment trigger to analytics for the decoded auth model.
     */
    private static final void emitAutoDebitLoading(final String $base64Request, final ResponseListener $listener) {
        Intrinsics.checkNotNullParameter($base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter($listener, "$listener");
        PayLinkAnalytics.INSTANCE.onPaymentTriggered(ExtensionsKt.asAuthModel($base64Request), null, null, false);
        $listener.onEvent(Response.Loading.INSTANCE);
    }
    
    /**
     * The payment response is logged before the null check, so it is recorded even when the
     * listener ends up with the unknown error.
     */
    private static final void handleAutoDebitData(final String $base64Request, final ResponseListener $listener, final BnplAutoDebitPayMutation.BnplAutoDebitPay pay) {
        Intrinsics.checkNotNullParameter($base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter($listener, "$listener");
        final BnplAutoDebitPayMutation.PaymentResult paymentResult = pay.getPaymentResult();
        Unit handled = null;
        PaymentResult result;
        if (paymentResult == null) {
            result = null;
        } else {
            result = ApiMappersKt.toPaymentResult(paymentResult);
        }
        // The logged event carries only the auth model and not the mapped result.
        PayLinkAnalytics.onPaymentResponse$default(PayLinkAnalytics.INSTANCE, ExtensionsKt.asAuthModel($base64Request), null, null, false, null, null, 48);
        if (result != null) {
            $listener.onEvent(new Response.Complete(result));
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            $listener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
        }
    }
    
    /**
     * Splits like the other error handlers: the ErrorResult code and description, otherwise the
     * message. It then sends Response.Error with the throwable.
     */
    private static final void handleAutoDebitError(final String $base64Request, final ResponseListener $listener, final Throwable it) {
        Intrinsics.checkNotNullParameter($base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter($listener, "$listener");
        if (it instanceof ErrorResult) {
            PayLinkAnalytics.INSTANCE.onPaymentResponse(ExtensionsKt.asAuthModel($base64Request), null, null, false, ((ErrorResult) it).getCode(), ((ErrorResult) it).getDescription());
        } else {
            PayLinkAnalytics.onPaymentResponse$default(PayLinkAnalytics.INSTANCE, ExtensionsKt.asAuthModel($base64Request), null, null, false, null, it.getMessage(), 16);
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        $listener.onEvent(new Response.Error(it));
    }
    
    // Entry points for the loading callbacks run when a request is subscribed.
    public static void showUnlinkLoading(final ResponseListener l) {
        emitUnlinkLoading(l);
    }
    
    public static void showInitiateLoading(final ResponseListener l) {
        emitInitiateLoading(l);
    }
    
    public static void showAvailabilityLoading(final ResponseListener l) {
        emitAvailabilityLoading(l);
    }
    
    public static void showAutoDebitLoading(final String s, final ResponseListener l) {
        emitAutoDebitLoading(s, l);
    }
    
    public static void showPayLoading(final ResponseListener l) {
        emitPayLoading(l);
    }
    
    public static void showResendLoading(final ResponseListener l) {
        emitResendLoading(l);
    }
}
