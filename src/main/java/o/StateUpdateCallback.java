package o;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Captures its arguments at construction, so the update later runs with these values whatever the
 * caller holds by then.
 */
public final class StateUpdateCallback implements Consumer {
    public final long endMillis;
    public final int mode;
    public final long startMillis;
    public final AnalyticsListener.EventTime state;

    public StateUpdateCallback(AnalyticsListener.EventTime state, int mode, long startMillis, long endMillis) {
        this.state = state;
        this.mode = mode;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is cast to AnalyticsListener, so any other type throws ClassCastException. A null
        // passes the cast unchanged, then the call throws NullPointerException.
        ((AnalyticsListener) obj).onAudioUnderrun(this.state, this.mode, this.startMillis, this.endMillis);
    }
}
