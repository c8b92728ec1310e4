/*
 * Adapts a ResponseListener to ValueConsumer: every accepted value, whatever it is, triggers
 * ResponseDispatcher.notifyListener for the held listener.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class LoadingConsumer implements ValueConsumer {
    public final ResponseListener listener;

    public LoadingConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override // o.ValueConsumer
    public final void accept(Object obj) {
        ResponseDispatcher.notifyListener(this.listener);
    }
}
