/*
 * Estimates a transport stream's duration from a program clock reference near the end of the input
 * and another near the start. The caller keeps calling read until isEnded: each call either asks
 * for a seek by setting positionHolder and returning 1, or peeks one window into the shared buffer
 * and returns 0. The end is searched first; a missing value or a non-positive PID ends the process
 * with the duration left unset.
 */
package o;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.ts.TsUtil;

import java.io.IOException;

final class TsDurationReader {
    private final ParsableByteArray buffer;
    private final int bufferSize;
    /**
     * Converts raw clock values to microseconds; getClock returns this same instance.
     */
    private final TimestampAdjuster clock;
    private long durationUs;
    private boolean ended;
    private long firstPts;
    private boolean hasFirst;
    private boolean hasSecond;
    private long lastPts;

    TsDurationReader(int bufferSize) {
        this.bufferSize = bufferSize;
        this.clock = new TimestampAdjuster(0);
        // -9223372036854775807L is the unset marker that the warning below calls TIME_UNSET; all
        // three values start unset.
        this.firstPts = -9223372036854775807L;
        this.lastPts = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.buffer = new ParsableByteArray();
    }

    public boolean isEnded() {
        return this.ended;
    }

    public int read(ExtractorInput input, PositionHolder positionHolder, int pcrPid) throws IOException {
        if (pcrPid <= 0) {
            return finish(input);
        }
        // hasFirst records that the end window has been searched and hasSecond that the start
        // window has, so the end is always read before the start.
        if (!this.hasFirst) {
            return readLast(input, positionHolder, pcrPid);
        }
        if (this.lastPts == -9223372036854775807L) {
            return finish(input);
        }
        if (!this.hasSecond) {
            return readFirst(input, positionHolder, pcrPid);
        }
        if (this.firstPts == -9223372036854775807L) {
            return finish(input);
        }
        long firstTimeUs = this.clock.adjustTsTimestamp(this.firstPts);
        this.durationUs = this.clock.adjustTsTimestamp(this.lastPts) - firstTimeUs;
        // A negative result, such as a start value later than the end value, falls back to unset.
        if (this.durationUs < 0) {
            Log.w("TsDurationReader", "Invalid duration: " + this.durationUs + ". Using TIME_UNSET instead.");
            this.durationUs = -9223372036854775807L;
        }
        return finish(input);
    }

    public long getDurationUs() {
        return this.durationUs;
    }

    public TimestampAdjuster getClock() {
        return this.clock;
    }

    private int finish(ExtractorInput input) {
        // Drops the window's bytes and rewinds the peek position, since the windows were only
        // peeked and never read.
        this.buffer.reset(Util.EMPTY_BYTE_ARRAY);
        this.ended = true;
        input.resetPeekPosition();
        return 0;
    }

    // Searches the start of the input for the first timestamp.
    private int readFirst(ExtractorInput input, PositionHolder positionHolder, int pcrPid) throws IOException {
        int bytesToSearch = (int) Math.min(this.bufferSize, input.getLength());
        // Returning 1 with position 0 asks the caller to seek to the start and call again.
        if (input.getPosition() != 0) {
            positionHolder.position = 0;
            return 1;
        }
        this.buffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(this.buffer.getData(), 0, bytesToSearch);
        this.firstPts = findFirstPts(this.buffer, pcrPid);
        // Set even when nothing was found, so the next read sees the unset first value and
        // finishes.
        this.hasSecond = true;
        return 0;
    }

    private static long findFirstPts(ParsableByteArray packetBuffer, int pcrPid) {
        int position = packetBuffer.getPosition();
        int limit = packetBuffer.limit();
        while (position < limit) {
            // Every offset holding byte 71 is tried in turn, so no packet alignment is needed and
            // the first offset that yields a value wins.
            if (packetBuffer.getData()[position] == 71) {
                long pcr = TsUtil.readPcrFromPacket(packetBuffer, position, pcrPid);
                if (pcr != -9223372036854775807L) {
                    return pcr;
                }
            }
            position++;
        }
        return -9223372036854775807L;
    }

    // Searches the end of the input for the last timestamp.
    private int readLast(ExtractorInput input, PositionHolder positionHolder, int pcrPid) throws IOException {
        long inputLength = input.getLength();
        int bytesToSearch = (int) Math.min(this.bufferSize, inputLength);
        // For a 1,000,000-byte input and a 112,800-byte buffer, the search starts at 887,200.
        long searchStartPosition = inputLength - bytesToSearch;
        if (input.getPosition() != searchStartPosition) {
            positionHolder.position = searchStartPosition;
            return 1;
        }
        this.buffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(this.buffer.getData(), 0, bytesToSearch);
        this.lastPts = findLastPts(this.buffer, pcrPid);
        this.hasFirst = true;
        return 0;
    }

    private static long findLastPts(ParsableByteArray packetBuffer, int pcrPid) {
        int position = packetBuffer.getPosition();
        int limit = packetBuffer.limit();
        // Scans backwards from the last offset that still leaves 188 bytes, one full packet, so
        // the latest value in the window is found first.
        for (int searchPosition = limit - 188; searchPosition >= position; searchPosition--) {
            if (TsUtil.isStartOfTsPacket(packetBuffer.getData(), position, limit, searchPosition)) {
                long pcr = TsUtil.readPcrFromPacket(packetBuffer, searchPosition, pcrPid);
                if (pcr != -9223372036854775807L) {
                    return pcr;
                }
            }
        }
        return -9223372036854775807L;
    }
}
