package o;

import static org.junit.Assert.assertEquals;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class StateUpdateCallbackTest {
    /** The captured buffer size, buffer duration and time since the last feed reach the listener's underrun call. */
    @Test
    public void acceptReportsTheCapturedAudioUnderrun() {
        List<Long> seen = new ArrayList<>();
        new StateUpdateCallback(null, 4096, 85L, 120L).accept(new AnalyticsListener() {
            @Override
            public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
                seen.add((long) bufferSize);
                seen.add(bufferSizeMs);
                seen.add(elapsedSinceLastFeedMs);
            }
        });

        assertEquals(List.of(4096L, 85L, 120L), seen);
    }
}
