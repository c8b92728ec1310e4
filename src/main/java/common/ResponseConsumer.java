package common;

import com.alralin.commons.ResponseListener;

/**
 * Ignores the accepted object and delivers the stored listener and relay on every call.
 */
public final class ResponseConsumer implements ObjectConsumer {

    public final ResponseListener listener;
    public final ResponseRelay action;

    public ResponseConsumer(ResponseListener responseListener, ResponseRelay relay) {
        this.listener = responseListener;
        this.action = relay;
    }

    @Override
    public final void accept(Object obj) {
        ResponseRelay.deliver(this.listener, this.action);
    }
}
