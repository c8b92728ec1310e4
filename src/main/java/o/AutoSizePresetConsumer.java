/*
 * Delivers one position-discontinuity event to the AnalyticsListener given to accept. It calls the
 * two-argument callback first and then the four-argument one, reusing the stored EventTime and
 * index, with tint and tintMode as the old and new positions. The constructor captures all four
 * values once, and accept can serve any number of listeners.
 */
package o;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AutoSizePresetConsumer implements Consumer {
    public final AnalyticsListener.EventTime preset;
    public final int index;
    public final Player.PositionInfo tint;
    public final Player.PositionInfo tintMode;

    @Override
    public final void accept(Object it) {
        // it must be an AnalyticsListener or the cast throws ClassCastException; all fields reach
        // the calls.
        ((AnalyticsListener)it).onPositionDiscontinuity(this.preset, this.index);
        ((AnalyticsListener)it).onPositionDiscontinuity(this.preset, this.tint, this.tintMode, this.index);
    }

    public AutoSizePresetConsumer(AnalyticsListener.EventTime preset, int index, Player.PositionInfo tint, Player.PositionInfo tintMode) {
        this.preset = preset;
        this.index = index;
        this.tint = tint;
        this.tintMode = tintMode;
    }
}
