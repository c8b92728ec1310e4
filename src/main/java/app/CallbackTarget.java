package app;

/**
 * Written for its callers app/NoOpValueCallback.
 * It takes a CallbackTarget.Settings in its constructor and calls nothing on it, so Settings has no members.
 */
public final class CallbackTarget {

    private CallbackTarget() {
    }

    public interface Settings {
    }
}
