package o;

import androidx.media3.common.PlaybackException;

public final class ContentFrameLayout implements AppCompatRatingBar.ResultListener
{
    /**
     * Takes a group and a playback error, but keeps neither.
     */
    public ContentFrameLayout(final createStaticLayoutForMeasuring.Group group, final PlaybackException ex) {
    }
    
    @Override
    public final void onResult(final Object o) {
    }
}
