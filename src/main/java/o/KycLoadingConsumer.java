/*
 * An RxJava consumer that ignores each value it receives and passes only its stored listener to
 * the verifier's emitLoading.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class KycLoadingConsumer implements io.reactivex.functions.Consumer<Object> {
    public final ResponseListener listener;
    public final WalletKycVerifier parameters;

    public KycLoadingConsumer(ResponseListener responseListener, WalletKycVerifier parameters) {
        this.listener = responseListener;
        this.parameters = parameters;
    }

    @Override // o.isEditable
    public final void accept(Object obj) {
        this.parameters.emitLoading(this.listener);
    }
}
