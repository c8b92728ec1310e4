/*
 * Tracks whether an AudioTrack yields usable playback timestamps with a state field from 0 to 4;
 * the state sets both how often poll fetches a timestamp and how each fetch result moves the
 * state. The caller passes its current time in microseconds to poll. AudioTimestampPoller then
 * fetches the timestamp and extends the frame position past wrap-around, and the getters read its
 * latest values. reset, pause and resume change the state directly, and setState installs the poll
 * interval that belongs to each state.
 */
package app;
import androidx.media3.common.util.Util;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

final class AudioTimestampMonitor {
    /**
     * Holds 0 to 4 only, since setState throws on any other value; poll treats 1 as a timestamp
     * seen and 2 as its frame position having advanced.
     */
    private int state;
    private final AudioTimestampPoller poller;
    /**
     * Minimum gap in microseconds between two fetches, chosen per state by setState.
     */
    private long pollIntervalUs;
    public void reset() {
        // Without a poller this does nothing, so the current state is kept.
        if (poller != null) {
            setState(0);
        }
    }
    public boolean isStalled() {
        return state == 2;
    }
    public boolean poll(final long systemTimeUs) {
        // Throttles fetching: with a 10000 µs interval and the last poll at 50000, a call at 55000
        // returns false without touching the track.
        if (poller == null || systemTimeUs - lastPollTimeUs < pollIntervalUs) {
            return false;
        }
        // Recorded before the fetch, so a failed fetch still delays the next attempt.
        lastPollTimeUs = systemTimeUs;
        boolean updated = poller.updateTimestamp();
        switch (state) {
            default: {
                throw new IllegalStateException();
            }
            // State 4 ignores fetch results; only resume leaves it.
            case 4: {
                break;
            }
            // In state 3 any successful fetch restarts detection from state 0.
            case 3: {
                if (updated) {
                    reset();
                    break;
                }
                break;
            }
            case 2: {
                // Once the position has advanced, a failed fetch restarts detection.
                if (!updated) {
                    reset();
                    break;
                }
                break;
            }
            case 1: {
                if (updated) {
                    // A success whose position has not moved keeps state 1 and waits for the next
                    // poll.
                    if (poller.getExtendedFramePosition() > lastFramePosition) {
                        setState(2);
                        break;
                    }
                }
                else {
                    reset();
                    break;
                }
                break;
            }
            case 0: {
                if (!updated) {
                    // Gives the track 500000 µs to report: with startTimeUs 1000000, a failure at
                    // 1600000 moves to state 3.
                    if (systemTimeUs - startTimeUs > 500000L) {
                        setState(3);
                        break;
                    }
                    break;
                }
                else {
                    if (poller.getTimestampUs() >= startTimeUs) {
                        lastFramePosition = poller.getExtendedFramePosition();
                        setState(1);
                        break;
                    }
                    // A timestamp older than the start of monitoring is not reported.
                    return false;
                }
            }
        }
        // The fetch result is returned in every state except a stale first timestamp in state 0.
        return updated;
    }
    public long getTimestampUs() {
        if(poller!=null)
            return poller.getTimestampUs();
        else
            return -9223372036854775807L;
    }
    public void resume() {
        if (state == 4) {
            reset();
        }
    }
    public long getFramePosition() {
        if(poller!=null) {
            // Returns 0 until the first successful fetch.
            return poller.getExtendedFramePosition();
        }
        else
            return -1L;
    }
    private long startTimeUs;
    public void pause() {
        setState(4);
    }
    private long lastPollTimeUs;
    private long lastFramePosition;
    private void setState(int state) {
        this.state=state;
        switch(state)
        {
            case 0:
                // Zero lets the next poll pass the interval check at once.
                this.lastPollTimeUs=0L;
                this.lastFramePosition=-1L;
                // Taken from System.nanoTime, so poll's systemTimeUs must be on that same
                // microsecond clock for the comparisons to hold.
                this.startTimeUs=System.nanoTime()/1000L;
                this.pollIntervalUs=10000L;
                break;
            case 1:
                this.pollIntervalUs=10000L;
                break;
            case 3:
            case 2:
                // States 2 and 3 fetch only every 10 s.
                this.pollIntervalUs=10000000L;
                break;
            case 4:
                this.pollIntervalUs=500000L;
                break;
            default:
                throw new IllegalStateException();
        }
    }
    public AudioTimestampMonitor(final AudioTrack audioTrack) {
        // AudioTrack.getTimestamp exists from API 19; older releases start in state 3 and poll
        // always returns false.
        if (Util.SDK_INT >= 19) {
            this.poller = new AudioTimestampPoller(audioTrack);
            this.reset();
        }
        else {
            this.poller = null;
            this.setState(3);
        }
    }
    static final class AudioTimestampPoller
    {
        private final AudioTrack audioTrack;
        private long previousFramePosition;
        /**
         * Counts each drop in the reported position; any decrease, not only a 32-bit overflow,
         * raises it.
         */
        private long wrapCount;
        private final AudioTimestamp timestamp;
        private long extendedFramePosition;
        public boolean updateTimestamp() {
            boolean b = this.audioTrack.getTimestamp(this.timestamp);
            if (b) {
                final long framePosition = this.timestamp.framePosition;
                // The reported frame position is 32 bits wide; count wrap-arounds to extend it.
                if (this.previousFramePosition > framePosition) {
                    ++this.wrapCount;
                }
                this.previousFramePosition = framePosition;
                // Example: previous 4294967290, new 5, so wrapCount becomes 1 and the result is 5
                // + 4294967296 = 4294967301.
                this.extendedFramePosition = (framePosition + (this.wrapCount << 32));
            }
            return b;
        }
        public long getTimestampUs() {
            // Reads the last filled AudioTimestamp, converting its nanoseconds to microseconds.
            return this.timestamp.nanoTime / 1000L;
        }
        public long getExtendedFramePosition() {
            return this.extendedFramePosition;
        }
        public AudioTimestampPoller(final AudioTrack audioTrack) {
            super();
            this.audioTrack = audioTrack;
            this.timestamp = new AudioTimestamp();
        }
    }
}
