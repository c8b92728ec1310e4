/*
 * Implements the media3 listener-set event type, built from an analytics event time, an int and a
 * boolean; invoke receives each listener as an Object.
 */
package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ConfigurationListener implements ListenerSet.Event {

    public ConfigurationListener(AnalyticsListener.EventTime config, int rating, boolean fromUser) {
    }

    @Override
    public final void invoke(Object obj) {
    }
}
