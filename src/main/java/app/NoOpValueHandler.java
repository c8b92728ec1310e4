package app;

/**
 * For places that require a handler but need nothing done.
 */
public final class NoOpValueHandler implements Callbacks.ValueHandler {
    // Every value is ignored.
    @Override
    public final void handle(Object obj, HandleContext context) {
    }
}
