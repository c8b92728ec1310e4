package app;

/**
 * Self-typed builder. B is the implementing type, so chained calls keep that type.
 */
public interface FluentBuilder<B extends FluentBuilder<B>> {
    B withValue(int value);

    B withFlag(boolean enabled);

    SourceTypes.Source<? extends B> getSource();
}
