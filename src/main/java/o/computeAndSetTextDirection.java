package o;

import androidx.media3.common.PlaybackException;

public final class computeAndSetTextDirection implements AppCompatRatingBar.values_2 {
    public final createStaticLayoutForMeasuring.values $callback;
    public final PlaybackException path$inlined;

    public computeAndSetTextDirection(createStaticLayoutForMeasuring.values values, PlaybackException playbackException) {
        this.$callback = values;
        this.path$inlined = playbackException;
    }

    @Override
    public final void valueOf(Object obj) {
        // obj must be a createStaticLayoutForMeasuring; any other type makes the cast throw
        // ClassCastException.
        cleanupAutoSizePresetSizes.access$6900(this.path$inlined, (createStaticLayoutForMeasuring) obj);
    }
}
