package o;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Keeps ids for playback entries as events arrive; PendingRequestManager is the implementation.
 */
public interface RequestManager {
    String getId(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId);

    void setListener(Listener listener);

    String getActiveId();

    void updateEntries(AnalyticsListener.EventTime event);

    void onListChanged(AnalyticsListener.EventTime event);

    void onIndexChanged(AnalyticsListener.EventTime event, int reason);

    void finishAll(AnalyticsListener.EventTime event);

    /**
     * Told when an entry becomes active and when it finishes.
     */
    interface Listener {
        void onEntryActivated(AnalyticsListener.EventTime event, String id);

        void onEntryFinished(AnalyticsListener.EventTime event, String id);
    }
}
