/*
 * Implements a ListenerSet event built from an analytics event time and a playback exception; both
 * the constructor and invoke ignore their arguments.
 */
package o;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ContentFrameLayout implements ListenerSet.Event
{
    public ContentFrameLayout(final AnalyticsListener.EventTime group, final PlaybackException ex) {
    }
    
    @Override
    public final void invoke(final Object o) {
    }
}
