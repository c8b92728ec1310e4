package o;

public final class AutoSizeConfigurationCallback implements CallbackTypes.Receiver {
    /**
     * Keeps none of its constructor arguments; accept has no effect.
     */
    public AutoSizeConfigurationCallback(MeasuringSource.Entry entry, long l, int i) {}

    @Override
    public final void accept(Object value) {}
}
