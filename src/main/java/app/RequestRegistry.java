package app;

/**
 * Written for its callers app/NoOpCallback.
 * It takes a RequestRegistry.Request in its constructor and calls nothing on it, so Request has no members.
 */
public final class RequestRegistry {

    private RequestRegistry() {
    }

    public interface Request {
    }
}
