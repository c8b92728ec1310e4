package o;

/**
 * A listener that handles java exceptions
 */
public interface ErrorListener {
    /**
     * Receives the exception that occurred; the implementation decides how to report it.
     */
    void onError(Exception e);
}
