/*
 * Keeps the most recent StateListener sent through the Bridge: emit casts the value and stores it,
 * and collect returns whatever was stored last.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListenerHolder implements Bridge {

    private StateListener listener;

    @Override
    public Object emit(Object value, Continuation bundle) {
        return setListener((StateListener) value);
    }

    @Override
    public Object collect(Continuation bundle) {
        return listener;
    }

    public Object setListener(StateListener listener) {
        this.listener = listener;
        return Unit.INSTANCE;
    }
}
