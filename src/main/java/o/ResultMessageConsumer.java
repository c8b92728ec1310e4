/*
 * Ignores the emitted item and passes the stored message to MessageHandlers.onResult each time it
 * is accepted.
 */
package o;

public final class ResultMessageConsumer implements io.reactivex.functions.Consumer {

    public final String message;

    public ResultMessageConsumer(String message) {
        this.message = message;
    }

    @Override
    public final void accept(Object obj) {
        MessageHandlers.onResult(this.message);
    }
}
