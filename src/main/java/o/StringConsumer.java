/*
 * Rx consumer that ignores each emitted item and passes its fixed message to MessageHandler.handle
 * instead.
 */
package o;

public final class StringConsumer implements io.reactivex.functions.Consumer {
    public final String message;

    public StringConsumer(String str) {
        this.message = str;
    }

    @Override
    public final void accept(Object obj) {
        MessageHandler.handle(this.message);
    }
}
