/*
 * Single-method callback that receives a CallbackPayload result.
 */
package o;

public interface PayloadResultCallback {
    void onResult(CallbackPayload result);
}
