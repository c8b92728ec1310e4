package o;

/**
 * Keeps no argument and ignores values, so registering it has no effect.
 */
public final class UniformPresetSizesConfigObserver implements ObservableValue.ValueObserver {
    public UniformPresetSizesConfigObserver(final ObserverRegistry.Owner listener, final ObserverPayload payload) {
    }

    @Override
    public final void onValue(final Object value) {
    }
}
