package o;

/**
 * Receives the outcome of an operation.
 *
 * @param <T> Type of the result.
 */
public interface CompletionCallback<T> {
    /**
     * Called with the outcome of an operation.
     *
     * @param data the result of the operation.
     * @param throwable the exception that caused the operation to fail.
     */
    void onComplete(T data, Throwable throwable);
}
