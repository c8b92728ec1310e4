/*
 * A media3 ListenerSet event that takes an event time and media load data, which its empty
 * constructor discards; invoke does nothing.
 */
package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class UniformPresetSizesConfigObserver implements ListenerSet.Event {
    public UniformPresetSizesConfigObserver(final AnalyticsListener.EventTime listener, final MediaLoadData payload) {
    }

    @Override
    public final void invoke(final Object value) {
    }
}
