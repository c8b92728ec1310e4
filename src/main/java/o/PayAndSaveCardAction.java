/*
 * Runs the pay-and-save-card request and reports progress to a ResponseListener. execute
 * subscribes the request on the io scheduler, delivers results on the Android main thread and
 * keeps the subscription in a CompositeDisposable. On subscription the listener receives Loading
 * after the auth model is set from the request. It then receives either Complete with the returned
 * URL or Error, and dispose cancels any pending request.
 */
package o;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.PayAndSaveCardMutation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class PayAndSaveCardAction implements PaymentAction {
    private final String base64Request;
    private final String checksum;
    private final CardDetails cardDetails;
    private final ConsentType consentType;
    /**
     * Holds every subscription made by execute, so dispose cancels all of them together.
     */
    private final CompositeDisposable disposable;

    public PayAndSaveCardAction(String str, String str2, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(str, "base64Request");
        Intrinsics.checkNotNullParameter(str2, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        this.base64Request = str;
        this.checksum = str2;
        this.cardDetails = cardDetails;
        this.consentType = consentType;
        this.disposable = new CompositeDisposable();
    }

    public void execute(ResponseListener<String> responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "listener");
        CompositeDisposable bag = this.disposable;
        // Each call adds one more subscription, so calling execute twice sends two requests.
        bag.add(CardRequests.INSTANCE.payAndSaveCard(this.base64Request, this.checksum, this.cardDetails, this.consentType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ActionResponseConsumer(this, responseListener))
                .subscribe(card -> notifyComplete(responseListener, card), e -> notifyError(responseListener, e)));
    }

    /**
     * The auth model is set from base64Request before the listener sees Loading.
     */
    private static final void notifyLoading(PayAndSaveCardAction this$0, ResponseListener $listener) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($listener, "$listener");
        AuthSession.INSTANCE.setAuthModel(ExtensionsKt.asAuthModel(this$0.base64Request));
        $listener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void notifyComplete(ResponseListener responseListener, PayAndSaveCardMutation.PayAndSaveCard payAndSaveCard) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        // Only the URL from the mutation result is passed on to the listener.
        responseListener.onEvent(new Response.Complete<>(payAndSaveCard.getUrl()));
    }

    private static final void notifyError(ResponseListener responseListener, Throwable th) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onEvent(new Response.Error(th));
    }

    @Override
    public void dispose() {
        this.disposable.dispose();
    }

    /**
     * Static entry that forwards to notifyLoading for code outside this class.
     */
    public static void onSubscribed(PayAndSaveCardAction action, ResponseListener listener) {
        notifyLoading(action, listener);
    }
}
