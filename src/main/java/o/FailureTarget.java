package o;

/**
 * What FailureLogger tells when the task it listens to fails.
 */
public interface FailureTarget {
    void handleFailure();
}
