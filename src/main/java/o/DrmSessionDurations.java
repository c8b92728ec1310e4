/*
 * Reads the remaining license and playback durations from a DRM session's key status map. It
 * returns them as a pair with the license duration first, or null when the session gives no map.
 */
package o;

import android.util.Pair;

import androidx.media3.exoplayer.drm.DrmSession;

import java.util.Map;

public final class DrmSessionDurations {
    // Returned when a duration is missing or cannot be parsed.
    private static final long TIME_UNSET = -9223372036854775807L;

    public static Pair<Long, Long> getRemainingDurations(DrmSession drmSession) {
        Map<String, String> durationsMap = drmSession.queryKeyStatus();
        if (durationsMap == null) {
            return null;
        }
        long licenseDuration = parseDuration(durationsMap, "LicenseDurationRemaining");
        long playbackDuration = parseDuration(durationsMap, "PlaybackDurationRemaining");
        return new Pair<>(licenseDuration, playbackDuration);
    }

    /**
     * A missing key, or a value Long.parseLong rejects such as "12.5", yields TIME_UNSET instead
     * of throwing. One bad entry therefore leaves the other duration intact.
     */
    private static long parseDuration(Map<String, String> map, String key) {
        if (map != null) {
            try {
                String value = map.get(key);
                if (value != null) {
                    return Long.parseLong(value);
                }
            } catch (NumberFormatException e) {}
        }
        return TIME_UNSET;
    }
}
