package o;

/**
 * Captures its arguments at construction, so the update later runs with these values whatever the
 * caller holds by then.
 */
public final class StateUpdateCallback implements Callbacks.Consumer {
    public final long endMillis;
    public final int mode;
    public final long startMillis;
    public final StateHolder.State state;

    public StateUpdateCallback(StateHolder.State state, int mode, long startMillis, long endMillis) {
        this.state = state;
        this.mode = mode;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is cast to StateHolder, so any other type throws ClassCastException. A null
        // passes the cast unchanged.
        StateUpdater.update(this.state, this.mode, this.startMillis, (StateHolder) obj);
    }
}
