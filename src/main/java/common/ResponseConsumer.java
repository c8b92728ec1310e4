/*
 * Adapts a ResponseListener and a WalletOrderProcessor to an RxJava Consumer. Each emitted item,
 * whatever its value, triggers emitLoading on the processor, passing the listener and the
 * processor itself.
 */
package common;

import com.alralin.commons.ResponseListener;

public final class ResponseConsumer implements io.reactivex.functions.Consumer {

    public final ResponseListener listener;
    public final core.WalletOrderProcessor action;

    public ResponseConsumer(ResponseListener responseListener, core.WalletOrderProcessor relay) {
        this.listener = responseListener;
        this.action = relay;
    }

    @Override
    public final void accept(Object obj) {
        this.action.emitLoading(this.listener, this.action);
    }
}
