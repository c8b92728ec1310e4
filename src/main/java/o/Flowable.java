/*
 * bufferSize is read once from the rx2.buffer-size system property, defaulting to 128 and never
 * below 1. map rejects a null mapper, then wraps this flowable and the mapper and passes the
 * result through decorate.
 */
package o;

public abstract class Flowable {
    static final int bufferSize;

    public static int getBufferSize() {
        return bufferSize;
    }

    public final Flowable map(final onPull mapper) {
        onAbsorb.requireNonNull(mapper, "mapper is null");
        return isSmoothScrollingEnabled.decorate(new scrollListBy(this, mapper));
    }

    static {
        bufferSize = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
    }
}
