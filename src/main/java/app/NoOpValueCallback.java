/*
 * A ValueCallback that discards every value; its constructor ignores both arguments.
 */
package app;

public final class NoOpValueCallback implements Callbacks.ValueCallback {
    public NoOpValueCallback(CallbackSource.Options options, CallbackTarget.Settings settings) {
    }

    // Every value is ignored.
    @Override
    public final void onValue(Object obj) {
    }
}
