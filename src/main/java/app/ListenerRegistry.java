package app;

/**
 * Written for its callers app/IndeterminateProgressListener, app/TempTextPaintListener and app/ProgressListener.
 * They take a ListenerRegistry.Owner in their constructors and call nothing on it, so Owner has no members.
 */
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    public interface Owner {
    }
}
