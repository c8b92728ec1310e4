package o;

/**
 * Consumer that ignores every value it receives; the owner argument is not stored.
 */
public final class AutoSizeTextListener implements Callbacks.Consumer {
    public AutoSizeTextListener(ListenerScope.Owner owner) {
    }

    @Override
    public final void accept(Object obj) {
        // No action is taken.
    }
}
