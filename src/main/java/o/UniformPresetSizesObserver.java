/*
 * A ListenerSet event whose constructor ignores its event time, index and two long values, and
 * whose invoke does nothing.
 */
package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class UniformPresetSizesObserver implements ListenerSet.Event {
    public UniformPresetSizesObserver(final AnalyticsListener.EventTime listener, final int index, final long firstValue, final long secondValue) {
    }

    @Override
    public final void invoke(final Object value) {
    }
}
