/*
 * Bundles an EventTime and a PlaybackException so that ListenerSet can deliver one onPlayerError
 * call by calling invoke with each listener.
 */
package o;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerErrorEvent implements ListenerSet.Event {
    /**
     * $callback is passed first to onPlayerError and path$inlined second.
     */
    public final AnalyticsListener.EventTime $callback;
    public final PlaybackException path$inlined;

    public PlayerErrorEvent(AnalyticsListener.EventTime values, PlaybackException playbackException) {
        this.$callback = values;
        this.path$inlined = playbackException;
    }

    @Override
    public final void invoke(Object obj) {
        // obj must be an AnalyticsListener; any other type makes the cast throw
        // ClassCastException.
        ((AnalyticsListener) obj).onPlayerError(this.$callback, this.path$inlined);
    }
}
