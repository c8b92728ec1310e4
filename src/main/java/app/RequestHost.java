package app;

/**
 * Written for its callers app/NoOpCallback.
 * It takes a RequestHost in its constructor and calls nothing on it, so it has no members.
 */
public interface RequestHost {
}
