/*
 * Implements Media3's LivePlaybackSpeedControl, choosing a playback speed that steers playback
 * toward a target live offset. setLiveConfiguration and setTargetLiveOffsetOverrideUs both feed
 * applyTarget, which clamps the target into the configured bounds and resets tracking whenever the
 * target changes. Each getAdjustedPlaybackSpeed call first folds the new sample into a smoothed
 * trend. Then, at most once per updateInterval, it moves the tracked position and maps the gap
 * between the live position and that position to a speed. notifyRebuffer pushes the position
 * outward by a fixed step.
 */
package o;

import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.LivePlaybackSpeedControl;

import com.google.common.primitives.Longs;

public final class SmoothingController implements LivePlaybackSpeedControl {
    private final float maxRate;
    private final float minRate;
    /**
     * Configured target offset. While it is unset, getAdjustedPlaybackSpeed returns 1.0 and leaves
     * all other state untouched.
     */
    private long baseline;
    private float currentMaxRate;
    private float currentMinRate;
    private final float sensitivity;
    private final long step;
    private final float smoothing;
    private final long updateInterval;
    // -9223372036854775807L marks an unset time value
    private long targetOverride = -9223372036854775807L;
    private long lowerBound = -9223372036854775807L;
    private long upperBound = -9223372036854775807L;
    private float rate = 1.0f;
    private long lastUpdateTime = -9223372036854775807L;
    private long lastTarget = -9223372036854775807L;
    /**
     * Position currently steered toward. It starts at each new clamped target and is then moved by
     * updatePosition and notifyRebuffer.
     */
    private long position = -9223372036854775807L;
    /**
     * Smoothed difference between the live and buffered positions, and below it the smoothed
     * deviation from that difference. When both are unset, the next sample reseeds them.
     */
    private long filteredError = -9223372036854775807L;
    private long errorVelocity = -9223372036854775807L;
    private final long deadZone;

    private SmoothingController(float minRate, float maxRate, long updateInterval, float sensitivity, long deadZone, long step, float smoothing) {
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.updateInterval = updateInterval;
        this.sensitivity = sensitivity;
        this.deadZone = deadZone;
        this.step = step;
        this.smoothing = smoothing;
        this.baseline = -9223372036854775807L;
        this.currentMinRate = minRate;
        this.currentMaxRate = maxRate;
    }

    @Override // o.AppCompatTextHelper$1
    public void setLiveConfiguration(MediaItem.LiveConfiguration syncInfo) {
        this.baseline = Util.msToUs(syncInfo.targetOffsetMs);
        this.lowerBound = Util.msToUs(syncInfo.minOffsetMs);
        this.upperBound = Util.msToUs(syncInfo.maxOffsetMs);
        // A speed equal to -3.4028235E38f is treated as absent, and the builder's bound is used
        // instead.
        this.currentMinRate = syncInfo.minPlaybackSpeed != -3.4028235E38f ? syncInfo.minPlaybackSpeed : this.minRate;
        this.currentMaxRate = syncInfo.maxPlaybackSpeed != -3.4028235E38f ? syncInfo.maxPlaybackSpeed : this.maxRate;
        // With both bounds at 1.0 no speed change is possible, so the baseline is cleared and the
        // speed stays 1.0.
        if (this.currentMinRate == 1.0f && this.currentMaxRate == 1.0f) {
            this.baseline = -9223372036854775807L;
        }
        applyTarget();
    }

    @Override // o.AppCompatTextHelper$1
    public void setTargetLiveOffsetOverrideUs(long playbackTargetMs) {
        this.targetOverride = playbackTargetMs;
        applyTarget();
    }

    @Override // o.AppCompatTextHelper$1
    public void notifyRebuffer() {
        if (this.position == -9223372036854775807L) {
            return;
        }
        // Worked example: with the default step of 500 ms (500000 after msToUs), a position of
        // 2000000 becomes 2500000, then is capped at upperBound when one is set.
        this.position += this.step;
        long upper = this.upperBound;
        if (upper != -9223372036854775807L && this.position > upper) {
            this.position = upper;
        }
        // Clearing the timestamp makes the next speed request recompute at once instead of waiting
        // out updateInterval.
        this.lastUpdateTime = -9223372036854775807L;
    }

    @Override // o.AppCompatTextHelper$1
    public float getAdjustedPlaybackSpeed(long currentLivePositionMs, long bufferedPositionMs) {
        if (this.baseline == -9223372036854775807L) {
            return 1.0f;
        }
        updateTrend(currentLivePositionMs, bufferedPositionMs);
        // Between updates the last speed is reused, but the trend above is still updated on every
        // call.
        if (this.lastUpdateTime != -9223372036854775807L && SystemClock.elapsedRealtime() - this.lastUpdateTime < this.updateInterval) {
            return this.rate;
        }
        this.lastUpdateTime = SystemClock.elapsedRealtime();
        updatePosition(currentLivePositionMs);
        // Worked example with the default sensitivity 1.0E-7 and a dead zone of 20000: an error of
        // 15000 gives 1.0, 100000 gives 1.01, and 500000 gives 1.05, clamped to the default
        // maximum 1.03. A negative error lowers the speed the same way, down to the minimum.
        long error = currentLivePositionMs - this.position;
        if (Math.abs(error) < this.deadZone) {
            this.rate = 1.0f;
        } else {
            this.rate = Util.constrainValue((this.sensitivity * error) + 1.0f, this.currentMinRate, this.currentMaxRate);
        }
        return this.rate;
    }

    @Override // o.AppCompatTextHelper$1
    public long getTargetLiveOffsetUs() {
        return this.position;
    }

    private void applyTarget() {
        long target = this.baseline;
        // An unset baseline leaves the target unset whatever the override or bounds hold.
        if (target == -9223372036854775807L) {
            target = -9223372036854775807L;
        } else {
            long override = this.targetOverride;
            // An override replaces the baseline. The result is then clamped into the lower and
            // upper bounds, each only when it is set.
            if (override != -9223372036854775807L) {
                target = override;
            }
            long lower = this.lowerBound;
            if (lower != -9223372036854775807L && target < lower) {
                target = lower;
            }
            long upper = this.upperBound;
            if (upper != -9223372036854775807L && target > upper) {
                target = upper;
            }
        }
        // Repeating the same target changes nothing, so the smoothed trend survives configuration
        // calls that keep the target.
        if (this.lastTarget == target) {
            return;
        }
        this.lastTarget = target;
        // A new target restarts tracking: the position jumps to it, and the trend and the update
        // timer are cleared.
        this.position = target;
        this.filteredError = -9223372036854775807L;
        this.errorVelocity = -9223372036854775807L;
        this.lastUpdateTime = -9223372036854775807L;
    }

    private void updateTrend(long currentLivePositionMs, long bufferedPositionMs) {
        long diff = currentLivePositionMs - bufferedPositionMs;
        // The first sample after a reset seeds the filter with zero deviation.
        if (this.filteredError == -9223372036854775807L) {
            this.filteredError = diff;
            this.errorVelocity = 0L;
            return;
        }
        // Taking the max with the raw difference lets the filter rise at once but fall only
        // slowly. Worked example for blend with weight 0.999: an old value of 1000 and a new value
        // of 2000 give 999 + 2 = 1001.
        this.filteredError = Math.max(diff, blend(this.filteredError, diff, this.smoothing));
        this.errorVelocity = blend(this.errorVelocity, Math.abs(diff - this.filteredError), this.smoothing);
    }

    private void updatePosition(long currentLivePositionMs) {
        // desired allows three times the smoothed deviation above the filtered difference.
        long desired = this.filteredError + (this.errorVelocity * 3);
        if (this.position > desired) {
            long span = Util.msToUs(this.updateInterval);
            // Above desired, the position drops by (rate - 1) plus (currentMaxRate - 1), each
            // times the interval in microseconds. It never drops below desired or lastTarget.
            // Worked example: rate 1.0, maximum 1.03 and interval 1000 give span 1000000 and a
            // drop of 30000.
            this.position = Longs.max(desired, this.lastTarget, this.position - (((long) ((this.rate - 1.0f) * ((float) span))) + ((long) ((this.currentMaxRate - 1.0f) * ((float) span)))));
            return;
        }
        // Otherwise the position can only rise, to at most desired. It moves toward the live
        // position minus the offset that the current speed boost implies, then is capped at
        // upperBound.
        long clamped = Util.constrainValue(currentLivePositionMs - ((long) (Math.max(0.0f, this.rate - 1.0f) / this.sensitivity)), this.position, desired);
        this.position = clamped;
        long upper = this.upperBound;
        if (upper != -9223372036854775807L && clamped > upper) {
            this.position = upper;
        }
    }

    /**
     * Weighted average in which weight applies to the old value, so a weight of 0.999 moves the
     * result by a thousandth of the gap per sample.
     */
    private static long blend(long oldValue, long newValue, float weight) {
        return (long) ((oldValue * weight) + ((1.0f - weight) * newValue));
    }

    public static final class Builder {
        /**
         * Defaults: speeds between 0.97 and 1.03, one update per 1000 ms of elapsedRealtime, and a
         * 20 ms dead zone and 500 ms rebuffer step, both converted to microseconds.
         */
        private float minRate = 0.97f;
        private float maxRate = 1.03f;
        private long updateInterval = 1000;
        private float sensitivity = 1.0E-7f;
        private long deadZone = Util.msToUs(20L);
        private long step = Util.msToUs(500);
        private float smoothing = 0.999f;

        public SmoothingController build() {
            return new SmoothingController(minRate, maxRate, updateInterval, sensitivity, deadZone, step, smoothing);
        }
    }
}
