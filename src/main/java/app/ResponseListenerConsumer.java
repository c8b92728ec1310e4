/*
 * Adapts a ResponseListener to ObjectConsumer: each accepted object is ignored, and the stored
 * listener is passed to ResponseDelivery.deliver instead.
 */
package app;

import com.alralin.commons.ResponseListener;

public final class ResponseListenerConsumer implements ObjectConsumer {
    public final ResponseListener listener;

    public ResponseListenerConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override // app.ObjectConsumer
    public final void accept(Object obj) {
        ResponseDelivery.deliver(this.listener);
    }
}
