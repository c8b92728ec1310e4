/*
 * Consumer that ignores the accepted value and dispatches the held ResponseListener through
 * ListenerActions on each call.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ListenerConsumer implements ValueConsumer {
    public final ResponseListener listener;

    public ListenerConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        ListenerActions.dispatch(this.listener);
    }
}
