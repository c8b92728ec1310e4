package o;

/**
 * Callback receiving a single result.
 *
 * @param <T> object type to be passed.
 */
public interface ResultListener<T> {

    /**
     * callback listener.
     *
     * @param result the result.
     */
    void onResult(T result);
}
