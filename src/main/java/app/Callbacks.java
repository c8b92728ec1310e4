package app;

/**
 * Written for its callers app/NoOpCallback, app/NoOpValueCallback and app/NoOpValueHandler.
 * Only the nested interfaces those files implement, with the members they override.
 */
public interface Callbacks {

    /** Told of a result. */
    interface ResultListener {
        void onResult(Object result);
    }

    /** Told of a value. */
    interface ValueCallback {
        void onValue(Object value);
    }

    /** Handles a value in a context. */
    interface ValueHandler {
        void handle(Object value, HandleContext context);
    }
}
