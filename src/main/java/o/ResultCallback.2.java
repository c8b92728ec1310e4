package o;

/**
 * Single-method callback that is handed a CallbackPayload result.
 */
public interface ResultCallback {
    void onResult(CallbackPayload result);
}
