package app;

/**
 * Written for its callers app/NoOpValueCallback.
 * It takes a CallbackSource.Options in its constructor and calls nothing on it, so Options has no members.
 */
public final class CallbackSource {

    private CallbackSource() {
    }

    public interface Options {
    }
}
