/*
 * Pairs a ListenerNotifier with a ResponseListener so that when accept receives a value,
 * ListenerNotifier.dispatch runs with both.
 */
package common;

import com.alralin.commons.ResponseListener;

public final class ChangeCompletionAction implements ValueConsumer {
    public final ListenerNotifier change;
    public final ResponseListener listener;

    public ChangeCompletionAction(ListenerNotifier change, ResponseListener listener) {
        this.change = change;
        this.listener = listener;
    }

    /**
     * The accepted value is ignored; only its arrival triggers the dispatch.
     */
    @Override
    public final void accept(Object value) {
        ListenerNotifier.dispatch(this.change, this.listener);
    }
}
