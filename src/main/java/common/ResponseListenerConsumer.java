/*
 * Adapts a ResponseListener to ValueConsumer: each accepted value is ignored, and the stored
 * listener is handed to ResponseListeners.notifyListener.
 */
package common;

import com.alralin.commons.ResponseListener;

public final class ResponseListenerConsumer implements ValueConsumer
{
    public final ResponseListener listener;
    
    public ResponseListenerConsumer(final ResponseListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void accept(final Object value) {
        ResponseListeners.notifyListener(this.listener);
    }
}
