package o;

/**
 * Keeps no argument and ignores values, so registering it has no effect.
 */
public final class UniformPresetSizesObserver implements ObservableValue.ValueObserver {
    public UniformPresetSizesObserver(final ObserverRegistry.Owner listener, final int index, final long firstValue, final long secondValue) {
    }

    @Override
    public final void onValue(final Object value) {
    }
}
