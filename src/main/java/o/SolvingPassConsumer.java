/*
 * Rx consumer that ignores each received item and dispatches its fixed key instead.
 */
package o;

public final class SolvingPassConsumer implements io.reactivex.functions.Consumer {
    public final String key;

    public SolvingPassConsumer(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        KeyDispatcher.dispatch(this.key);
    }
}
