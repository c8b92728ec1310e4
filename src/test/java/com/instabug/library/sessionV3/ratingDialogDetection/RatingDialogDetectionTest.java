package com.instabug.library.sessionV3.ratingDialogDetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogDetectionTest {
    @Test
    public void keyboardTimeIsSummedOverOpenClosePairsAndResetClearsIt() {
        KeyboardDurationTracker tracker = new KeyboardDurationTracker(new KeyboardDetectorFactory());
        assertNull(tracker.getDuration());
        tracker.onKeyboardVisibilityChanged(true, 1_000_000L);
        tracker.onKeyboardVisibilityChanged(false, 1_750_000L);
        tracker.onKeyboardVisibilityChanged(true, 2_000_000L);
        tracker.onKeyboardVisibilityChanged(false, 2_100_000L);
        tracker.onKeyboardVisibilityChanged(false, 3_000_000L);
        assertEquals(Long.valueOf(850_000L), tracker.getDuration());
        tracker.reset();
        assertNull(tracker.getDuration());
    }

    @Test
    public void dialogDataLeavesOutAnUnknownKeyboardTime() throws Exception {
        RatingDialogDataMapper mapper = new RatingDialogDataMapper();
        JSONObject without = new JSONObject(mapper.map(new RatingDialogData(5_000_000L, 1_200_000L, null)));
        assertEquals(5_000_000L, without.getLong("etmus"));
        assertEquals(1_200_000L, without.getLong("dmus"));
        assertFalse(without.has("kdmus"));
        assertEquals(300L, new JSONObject(mapper.map(new RatingDialogData(1L, 2L, 300L))).getLong("kdmus"));
    }
}
