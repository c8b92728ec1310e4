package app;

/**
 * Written for its callers app/ProgressListener.
 * It takes a LoadControlPosition in its constructor and calls nothing on it, so it has no members.
 */
public interface LoadControlPosition {
}
