/*
 * Ignores the emitted item and passes the stored message to MessageHandlers.onFailure each time it
 * is accepted.
 */
package o;

public final class FailureMessageConsumer implements io.reactivex.functions.Consumer {

    public final String message;

    public FailureMessageConsumer(String message) {
        this.message = message;
    }

    @Override
    public final void accept(Object obj) {
        MessageHandlers.onFailure(this.message);
    }
}
