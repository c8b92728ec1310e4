/*
 * Listener event whose constructor ignores its arguments and whose invoke does nothing, so
 * dispatching it has no effect on any listener.
 */
package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AutoSizeConfigurationCallback implements ListenerSet.Event {
    public AutoSizeConfigurationCallback(AnalyticsListener.EventTime entry, long l, int i) {}

    @Override
    public final void invoke(Object value) {}
}
