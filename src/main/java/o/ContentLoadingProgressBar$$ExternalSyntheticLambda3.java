package o;

public abstract class ContentLoadingProgressBar$$ExternalSyntheticLambda3 {
    static final int bufferSize;

    public static int getBufferSize() {
        return bufferSize;
    }

    public final ContentLoadingProgressBar$$ExternalSyntheticLambda3 map(final onPull mapper) {
        onAbsorb.requireNonNull(mapper, "mapper is null");
        return isSmoothScrollingEnabled.decorate(new scrollListBy(this, mapper));
    }

    static {
        // A system property can override the default of 128, and anything below 1 is raised to 1.
        bufferSize = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
    }
}
