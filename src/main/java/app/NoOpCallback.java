/*
 * A result listener that discards its constructor arguments and ignores every result.
 */
package app;

public final class NoOpCallback implements Callbacks.ResultListener
{
    public NoOpCallback(final RequestRegistry.Request request, final RequestHost host) {
    }
    
    @Override
    public final void onResult(final Object o) {
    }
}
