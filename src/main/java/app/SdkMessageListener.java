/*
 * Callback with one method, invoked with a single message argument.
 */
package app;

public interface SdkMessageListener {
    void onMessage(ai.haptik.android.wrapper.sdk.a message);
}
