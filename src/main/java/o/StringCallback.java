package o;

/**
 * String callback with success and failure.
 */
public interface StringCallback {
    void onSuccess(String result);

    /**
     * Receives text describing the failure instead of a result.
     */
    void onFailure(String failureText);
}
