package app;

/**
 * Written for its callers app/NoOpValueHandler (through Callbacks.ValueHandler).
 * It is passed to handle and nothing is called on it, so it has no members.
 */
public interface HandleContext {
}
