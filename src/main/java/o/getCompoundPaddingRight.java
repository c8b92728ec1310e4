package o;

import java.io.IOException;

final class getCompoundPaddingRight {
    private final onDropForTextView buffer;
    private final int bufferSize;
    private final drawTickMarks clock;
    private long durationUs;
    private boolean ended;
    private long firstPts;
    private boolean hasFirst;
    private boolean hasSecond;
    private long lastPts;

    getCompoundPaddingRight(int bufferSize) {
        this.bufferSize = bufferSize;
        this.clock = new drawTickMarks(0);
        // -9223372036854775807L marks a value as not found or unset.
        this.firstPts = -9223372036854775807L;
        this.lastPts = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.buffer = new onDropForTextView();
    }

    public boolean isEnded() {
        return this.ended;
    }

    /**
     * Called repeatedly: it reads the tail for the last timestamp, then the head for the first,
     * then sets the duration. Returns 1 when positionHolder holds a seek target, else 0.
     */
    public int read(isIconfiedByDefault input, setIconifiedByDefault positionHolder, int pcrPid) throws IOException {
        if (pcrPid <= 0) {
            return finish(input);
        }
        // readLast sets hasFirst and readFirst sets hasSecond, so the tail is always read before
        // the head.
        if (!this.hasFirst) {
            return readLast(input, positionHolder, pcrPid);
        }
        // With no timestamp at the tail there can be no duration, so the head is never read.
        if (this.lastPts == -9223372036854775807L) {
            return finish(input);
        }
        if (!this.hasSecond) {
            return readFirst(input, positionHolder, pcrPid);
        }
        if (this.firstPts == -9223372036854775807L) {
            return finish(input);
        }
        long firstTimeUs = this.clock.adjustTimestamp(this.firstPts);
        this.durationUs = this.clock.adjustTimestamp(this.lastPts) - firstTimeUs;
        // A negative span is logged and the duration is left unset.
        if (this.durationUs < 0) {
            tryGetActivity.logInvalidDuration();
            this.durationUs = -9223372036854775807L;
        }
        return finish(input);
    }

    public long getDurationUs() {
        return this.durationUs;
    }

    public drawTickMarks getClock() {
        return this.clock;
    }

    private int finish(isIconfiedByDefault input) {
        // Drops the buffer's data, marks the reader ended and rewinds peeking. The duration keeps
        // whatever was last set.
        this.buffer.setData(getTickMarkTintList.EMPTY);
        this.ended = true;
        input.resetPeekPosition();
        return 0;
    }

    // Searches the start of the input for the first timestamp.
    private int readFirst(isIconfiedByDefault input, setIconifiedByDefault positionHolder, int pcrPid) throws IOException {
        int bytesToSearch = (int) Math.min(this.bufferSize, input.getLength());
        if (input.getPosition() != 0) {
            positionHolder.position = 0;
            return 1;
        }
        this.buffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(this.buffer.getData(), 0, bytesToSearch);
        this.firstPts = findFirstPts(this.buffer, pcrPid);
        this.hasSecond = true;
        return 0;
    }

    private static long findFirstPts(onDropForTextView packetBuffer, int pcrPid) {
        int position = packetBuffer.getPosition();
        int limit = packetBuffer.limit();
        while (position < limit) {
            if (packetBuffer.getData()[position] == 71) {
                long pcr = getSplitTrack.readPcr(packetBuffer, position, pcrPid);
                if (pcr != -9223372036854775807L) {
                    return pcr;
                }
            }
            position++;
        }
        return -9223372036854775807L;
    }

    // Searches the end of the input for the last timestamp.
    private int readLast(isIconfiedByDefault input, setIconifiedByDefault positionHolder, int pcrPid) throws IOException {
        long inputLength = input.getLength();
        int bytesToSearch = (int) Math.min(this.bufferSize, inputLength);
        // Searches the last bytesToSearch bytes: length 1,000,000 with bufferSize 112,800 starts
        // at 887,200.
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

    private static long findLastPts(onDropForTextView packetBuffer, int pcrPid) {
        int position = packetBuffer.getPosition();
        int limit = packetBuffer.limit();
        // Walks backward from 188 bytes before the limit, so the candidate nearest the end is
        // tried first.
        for (int searchPosition = limit - 188; searchPosition >= position; searchPosition--) {
            if (getSplitTrack.isPacketStart(packetBuffer.getData(), position, limit, searchPosition)) {
                long pcr = getSplitTrack.readPcr(packetBuffer, searchPosition, pcrPid);
                if (pcr != -9223372036854775807L) {
                    return pcr;
                }
            }
        }
        return -9223372036854775807L;
    }
}
