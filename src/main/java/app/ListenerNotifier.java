/*
 * Adapts a ResponseListener to ValueConsumer: each accepted value is ignored and
 * ResponseListeners.notifyListener is called with the stored listener.
 */
package app;

import com.alralin.commons.ResponseListener;

public final class ListenerNotifier implements ValueConsumer {
    public final ResponseListener listener;

    public ListenerNotifier(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override // app.ValueConsumer
    public final void accept(Object ignored) {
        ResponseListeners.notifyListener(this.listener);
    }
}
