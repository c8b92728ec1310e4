/*
 * Splits an incoming video byte stream at start codes, writes every byte to a track sink, and
 * turns unit boundaries into committed samples. consume drives everything: NalUnitTargetBuffer
 * gathers the stream header until it is complete, buildFormat parses it into a StreamFormat set
 * once on the track, and TimingReader sees the same bytes, picks each sample's key flag and
 * commits it when the next start code ends it. With a passthrough handler, units of type 178 are
 * also gathered, unescaped and handed on with the current packet time. setUp must run before
 * consume.
 */
package o;

import java.util.Arrays;
import java.util.Collections;

public final class NalUnitReader implements StreamReader {

    /**
     * Indexed by the 4-bit code read in buildFormat; codes 7 to 14 fall outside it and become 1.0.
     */
    private static final float[] PIXEL_ASPECT_RATIOS = {1.0f, 1.0f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 1.0f};

    private final UserDataHandler passthroughReader;
    private final boolean[] prefixFlags;
    private final NalUnitTargetBuffer nalBuffer;
    private final TargetBuffer seiBuffer;
    private final ByteReader seiScratch;
    /**
     * Running count of bytes consumed since reset; subtracting the bytes after a start code gives
     * that code's absolute position.
     */
    private long totalBytes;
    private String trackId;
    private TrackSink output;
    private TimingReader timingReader;
    private boolean formatDone;
    /**
     * Time of the latest packet with a known time; the sentinel assigned in the constructor and in
     * reset means no time.
     */
    private long pendingTimeUs;

    public NalUnitReader() {
        this(null);
    }

    NalUnitReader(UserDataHandler passthroughReader) {
        this.passthroughReader = passthroughReader;
        prefixFlags = new boolean[4];
        nalBuffer = new NalUnitTargetBuffer(128);
        pendingTimeUs = -9223372036854775807L;
        if (passthroughReader != null) {
            seiBuffer = new TargetBuffer(178, 128);
            seiScratch = new ByteReader();
        } else {
            seiBuffer = null;
            seiScratch = null;
        }
    }

    @Override
    public void reset() {
        // Clearing the prefix flags drops any start code partly seen in the last chunk. formatDone
        // and output are kept, so the format is not set again.
        StartCodes.clearPrefixFlags(prefixFlags);
        nalBuffer.reset();
        if (timingReader != null) {
            timingReader.reset();
        }
        if (seiBuffer != null) {
            seiBuffer.reset();
        }
        totalBytes = 0L;
        pendingTimeUs = -9223372036854775807L;
    }

    @Override
    public void setUp(OutputFactory extractorOutput, PayloadReader.IdGenerator trackIdGenerator) {
        trackIdGenerator.next();
        trackId = trackIdGenerator.getIdString();
        output = extractorOutput.createTrack(trackIdGenerator.getId(), 2);
        timingReader = new TimingReader(output);
        if (passthroughReader != null) {
            passthroughReader.setUp(extractorOutput, trackIdGenerator);
        }
    }

    @Override
    public void startPacket(long pesTimeUs, int flags) {
        if (pesTimeUs != -9223372036854775807L) {
            pendingTimeUs = pesTimeUs;
        }
    }

    @Override
    public void consume(ByteReader data) {
        StateChecks.checkNotNull(timingReader);
        StateChecks.checkNotNull(output);
        int offset = data.getPosition();
        int limit = data.getLimit();
        byte[] dataArray = data.getData();
        totalBytes += (long) data.bytesLeft();
        // All bytes go to the sink before scanning; the samples committed below only describe
        // ranges of what has been written.
        output.writeData(data, data.bytesLeft());
        // Splits the input at each start code and hands the pieces to the buffers.
        while (true) {
            int nalUnitOffset = StartCodes.find(dataArray, offset, limit, prefixFlags);
            if (nalUnitOffset == limit) {
                break;
            }
            int nalUnitType = data.getData()[nalUnitOffset + 3] & 255;
            // Negative when the start code began in the previous chunk; its magnitude counts the
            // prefix bytes already appended, which endNalUnit trims.
            int lengthToNalUnit = nalUnitOffset - offset;
            if (!formatDone) {
                if (lengthToNalUnit > 0) {
                    nalBuffer.appendData(dataArray, offset, nalUnitOffset);
                }
                int shortfall = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
                // The header is built once, from the buffered bytes, with savedLength marking
                // where the last required unit begins.
                if (nalBuffer.endNalUnit(nalUnitType, shortfall)) {
                    NalUnitTargetBuffer buf = nalBuffer;
                    TrackSink setOutput = output;
                    StreamFormat format = buildFormat(buf, buf.savedLength, StateChecks.nonNull(trackId));
                    setOutput.setFormat(format);
                    formatDone = true;
                }
            }
            timingReader.append(dataArray, offset, nalUnitOffset);
            if (seiBuffer != null) {
                int bytesAlreadyPassed = 0;
                if (lengthToNalUnit > 0) {
                    seiBuffer.append(dataArray, offset, nalUnitOffset);
                } else {
                    bytesAlreadyPassed = -lengthToNalUnit;
                }
                if (seiBuffer.end(bytesAlreadyPassed)) {
                    TargetBuffer targetBuffer = seiBuffer;
                    int seiLen = StartCodes.unescape(
                            targetBuffer.data,
                            targetBuffer.length);
                    NullCasts.castNonNull(seiScratch).reset(
                            seiBuffer.data, seiLen);
                    NullCasts.castNonNull(passthroughReader).consume(
                            pendingTimeUs, seiScratch);
                }
                // A new unit of type 178 is collected only after the previous one has been ended
                // and handed on.
                if (nalUnitType == 178 && data.getData()[nalUnitOffset + 2] == 1) {
                    seiBuffer.start(nalUnitType);
                }
            }
            // Example: 1000 bytes consumed so far and a 200-byte chunk with a start code at 150
            // give 50 bytes after it and an absolute position of 950.
            int bytesWritten = limit - nalUnitOffset;
            TimingReader reader = timingReader;
            long absoluteOffset = totalBytes;
            long adjustedOffset = absoluteOffset - bytesWritten;
            // Samples are committed only once the format has been set.
            boolean isKeyframe = formatDone;
            reader.maybeOutput(adjustedOffset, bytesWritten, isKeyframe);
            timingReader.start(nalUnitType, pendingTimeUs);
            // Resuming past the prefix makes the type byte the first byte appended to the new
            // unit.
            offset = nalUnitOffset + 3;
        }
        // Bytes after the last start code stay pending in the buffers until a later chunk ends
        // that unit.
        if (!formatDone) {
            nalBuffer.appendData(dataArray, offset, limit);
        }
        timingReader.append(dataArray, offset, limit);
        if (seiBuffer != null) {
            seiBuffer.append(dataArray, offset, limit);
        }
    }

    /**
     * Skips the prefix and type byte of the unit at headerOffset, then reads the pixel aspect
     * ratio, a 16-bit time resolution and 13-bit width and height; the whole copied header becomes
     * the initialization data.
     */
    private static StreamFormat buildFormat(
            NalUnitTargetBuffer nalUnitTargetBuffer, int headerOffset, String formatId) {
        byte[] headerData;
        float pixelRatio;
        int timeResolution;
        int width;
        int height;
        headerData = Arrays.copyOf(nalUnitTargetBuffer.data, nalUnitTargetBuffer.length);
        BitReader bitReader = new BitReader(headerData);
        bitReader.skipBytes(headerOffset);
        bitReader.skipBytes(4);
        bitReader.skipBit();
        bitReader.skipBits(8);
        if (bitReader.readBit()) {
            bitReader.skipBits(4);
            bitReader.skipBits(3);
        }
        int aspectRatioCode = bitReader.readBits(4);
        // Code 15 gives the ratio explicitly as two bytes; a zero height falls back to 1.0.
        if (aspectRatioCode == 15) {
            int ratioWidth = bitReader.readBits(8);
            int ratioHeight = bitReader.readBits(8);
            if (ratioHeight == 0) {
                Logs.warn();
                pixelRatio = 1.0f;
            } else {
                pixelRatio = ((float) ratioWidth) / ((float) ratioHeight);
            }
        } else {
            float[] ratios = PIXEL_ASPECT_RATIOS;
            if (aspectRatioCode < ratios.length) {
                pixelRatio = ratios[aspectRatioCode];
            } else {
                Logs.warn();
                pixelRatio = 1.0f;
            }
        }
        // A set flag skips 3 bits, and a second set flag skips a further 79.
        if (bitReader.readBit()) {
            bitReader.skipBits(2);
            bitReader.skipBits(1);
            if (bitReader.readBit()) {
                bitReader.skipBits(15);
                bitReader.skipBit();
                bitReader.skipBits(15);
                bitReader.skipBit();
                bitReader.skipBits(15);
                bitReader.skipBit();
                bitReader.skipBits(3);
                bitReader.skipBits(11);
                bitReader.skipBit();
                bitReader.skipBits(15);
                bitReader.skipBit();
            }
        }
        if (bitReader.readBits(2) != 0) {
            Logs.warn();
        }
        bitReader.skipBit();
        timeResolution = bitReader.readBits(16);
        bitReader.skipBit();
        if (bitReader.readBit()) {
            if (timeResolution == 0) {
                Logs.warn();
            } else {
                // Skips as many bits as are needed to hold timeResolution - 1.
                int remaining;
                int bitCount = 0;
                // Example: timeResolution 30 gives remaining 29, 14, 7, 3, 1, so 5 bits are
                // skipped; a resolution of 1 skips none.
                for (remaining = timeResolution - 1; remaining > 0; remaining = remaining >> 1) {
                    bitCount++;
                }
                bitReader.skipBits(bitCount);
            }
        }
        bitReader.skipBit();
        width = bitReader.readBits(13);
        bitReader.skipBit();
        height = bitReader.readBits(13);
        bitReader.skipBit();
        bitReader.skipBit();
        return new StreamFormat.Builder()
                .setId(formatId)
                .setSampleMimeType("video/mp4v-es")
                .setWidth(width)
                .setHeight(height)
                .setPixelRatio(pixelRatio)
                .setInitializationData(Collections.singletonList(headerData))
                .build();
    }

    /**
     * Nothing happens at packet end; samples are committed only from consume when a following
     * start code arrives.
     */
    @Override
    public void finishPacket() {
    }

    // Emits sample metadata for units of type 182 once the header byte has been seen.
    static final class TimingReader {
        private final TrackSink output;
        private boolean hasTiming;
        private boolean readingHeader;
        private int pendingPos;
        private int nalType;
        private boolean keyframe;
        private long startTimeUs;
        /**
         * Holds the stream position where the previous sample range ended, not a time.
         */
        private long lastTimeUs;

        public TimingReader(TrackSink output) {
            this.output = output;
        }

        public void reset() {
            hasTiming = false;
            readingHeader = false;
            nalType = -1;
            keyframe = false;
        }

        public void start(int nalType, long timeUs) {
            this.nalType = nalType;
            keyframe = false;
            // Units of type 179 count as timed but never commit a sample themselves.
            hasTiming = nalType == 182 || nalType == 179;
            readingHeader = nalType == 182;
            pendingPos = 0;
            startTimeUs = timeUs;
        }

        public void append(byte[] data, int offset, int limit) {
            if (readingHeader) {
                // offset points at the type byte, so the header byte is one past it; pendingPos
                // shifts that back by the bytes seen in earlier chunks.
                int headerOffset = offset + 1 - pendingPos;
                if (headerOffset < limit) {
                    // Example: a header byte of 0x3F has top bits 00 and marks a keyframe, while
                    // 0x40 gives 01 and does not.
                    keyframe = ((data[headerOffset] & 192) >> 6) == 0;
                    readingHeader = false;
                } else {
                    pendingPos += limit - offset;
                }
            }
        }

        public void maybeOutput(long overflowPosition, int seenBytesInPesHeader, boolean bufferEnabled) {
            // Only a 182 unit is committed, and only with the format set and a known start time;
            // its size runs from the last saved position to overflowPosition.
            if (nalType == 182 && bufferEnabled && hasTiming && startTimeUs != -9223372036854775807L) {
                int size = (int) (overflowPosition - lastTimeUs);
                int parseFlags = keyframe ? 1 : 0;
                output.commitSample(startTimeUs, parseFlags, size, seenBytesInPesHeader, null);
            }
            // Leaving the position unchanged after a 179 unit folds its bytes into the next
            // sample: a unit ending at 100, a 179 unit to 120 and a 182 unit to 500 give 400
            // bytes.
            if (nalType != 179) {
                lastTimeUs = overflowPosition;
            }
        }
    }

    // Buffers the stream header from start code 176 until the next 179 or 181 code.
    static final class NalUnitTargetBuffer {
        private static final byte[] START_CODE = {  0, 0, 1};

        private boolean isFilling;
        private int state;
        public int length;
        public byte[] data;

        public int savedLength;

        public NalUnitTargetBuffer(int initialCapacity) {
            data = new byte[initialCapacity];
        }

        public void reset() {
            isFilling = false;
            length = 0;
            state = 0;
        }

        /**
         * Called at each start code with the type that starts there: the header must run 176, 181,
         * a type up to 31, then one from 32 to 47 whose start is saved; a following 179 or 181
         * completes it, and any other order resets to wait for 176.
         */
        public boolean endNalUnit(int nalUnitType, int padding) {
            switch (state) {
                case 0:
                    if (nalUnitType == 176) {
                        state = 1;
                        isFilling = true;
                    }
                    break;
                case 1:
                    if (nalUnitType == 181) {
                        state = 2;
                    } else {
                        Logs.warn();
                        reset();
                    }
                    break;
                case 2:
                    if (nalUnitType <= 31) {
                        state = 3;
                    } else {
                        Logs.warn();
                        reset();
                    }
                    break;
                case 3:
                    if ((nalUnitType & 240) != 32) {
                        Logs.warn();
                        reset();
                    } else {
                        savedLength = length;
                        state = 4;
                    }
                    break;
                case 4:
                    if (nalUnitType == 179 || nalUnitType == 181) {
                        // padding removes prefix bytes of the closing start code that were
                        // appended from the previous chunk.
                        length -= padding;
                        isFilling = false;
                        return true;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
            // The scan resumes after the prefix, so the prefix is re-added here to keep the
            // buffered header contiguous; while not filling, appendData ignores it.
            appendData(START_CODE, 0, START_CODE.length);
            return false;
        }

        public void appendData(byte[] chunk, int offset, int limit) {
            if (!isFilling) {
                return;
            }
            int copyLength = limit - offset;
            int newCapacity = data.length;
            int requiredLength = length + copyLength;
            // Grows to twice the needed size: 120 bytes held plus 20 more in a 128-byte array
            // gives 280.
            if (newCapacity < requiredLength) {
                data = Arrays.copyOf(data, requiredLength * 2);
            }
            System.arraycopy(chunk, offset, data, length, copyLength);
            length += copyLength;
        }
    }
}
