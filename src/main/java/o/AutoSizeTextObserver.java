/*
 * Implements a media3 ListenerSet event whose constructor ignores its event time and index and
 * whose invoke does nothing.
 */
package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AutoSizeTextObserver implements ListenerSet.Event {
    public AutoSizeTextObserver(final AnalyticsListener.EventTime listener, final int index) {
    }

    @Override
    public final void invoke(final Object value) {
    }
}
