package o;

/**
 * Keeps neither argument and ignores values, so registering it has no effect.
 */
public final class AutoSizeTextObserver implements ObservableValue.ValueObserver {
    public AutoSizeTextObserver(final ObserverRegistry.Owner listener, final int index) {
    }

    @Override
    public final void onValue(final Object value) {
    }
}
