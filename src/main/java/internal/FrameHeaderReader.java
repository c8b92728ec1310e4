/*
 * Checks whether bytes hold a valid FLAC frame header for the given stream and reads the frame's
 * coded sample number. The 16-bit sync value is compared with i, and the header codes are tested
 * against the stream metadata. The coded number is then read and the CRC-8 byte verified. The
 * ExtractorInput variants only peek at the input and never consume it.
 */
package internal;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;
import androidx.media3.extractor.FlacStreamMetadata;

import java.io.IOException;

public final class FrameHeaderReader {

    public static final class ValueHolder {
        /**
         * Out-parameter that receives the sample number when a check succeeds.
         */
        public long value;
    }

    public static boolean matchesFormat(ParsableByteArray byteReader, FlacStreamMetadata metadata, int i, ValueHolder holder) {
        int i2 = byteReader.getPosition();
        long header = byteReader.readUnsignedInt();
        // Below the sync value lie 4-bit codes for size (bits 15-12), time scale (11-8) and
        // channel count (7-4), a 3-bit channel-config code (3-1) and a reserved bit that must be
        // 0.
        long marker = header >>> 16;
        if (marker != i) {
            return false;
        }
        // The low sync bit decides whether the coded number is used as is or scaled by the maximum
        // block size.
        boolean z = (marker & 1) == 1;
        int i3 = (int) ((header >> 12) & 15);
        int i4 = (int) ((header >> 8) & 15);
        int i5 = (int) ((header >> 4) & 15);
        int i6 = (int) ((header >> 1) & 7);
        boolean reservedBit = (header & 1) == 1;
        // Order matters, because each later check reads the next bytes: the coded number, then
        // optional size bytes, then optional time-scale bytes, then the CRC byte.
        return matchesChannelCount(i5, metadata) && matchesChannelConfig(i6, metadata) && !reservedBit && readSampleCount(byteReader, metadata, z, holder) && matchesSize(byteReader, metadata, i3) && matchesTimeScale(byteReader, metadata, i4) && matchesIndex(byteReader, i2);
    }

    public static boolean matchesFormat(ExtractorInput input, FlacStreamMetadata metadata, int i, ValueHolder holder) throws IOException {
        long peekPosition = input.getPeekPosition();
        byte[] bArr = new byte[2];
        input.peekFully(bArr, 0, 2);
        if ((((bArr[0] & 255) << 8) | (bArr[1] & 255)) != i) {
            // On a mismatch, the peek position is moved back to where it was on entry.
            input.resetPeekPosition();
            input.advancePeekPosition((int) (peekPosition - input.getPosition()));
            return false;
        }
        ParsableByteArray byteReader = new ParsableByteArray(16);
        // The two sync bytes already peeked are copied to the front, so the byte-array check sees
        // the whole header and the CRC covers them.
        System.arraycopy(bArr, 0, byteReader.getData(), 0, 2);
        byteReader.setLimit(ExtractorUtil.peekToLength(input, byteReader.getData(), 2, 14));
        input.resetPeekPosition();
        input.advancePeekPosition((int) (peekPosition - input.getPosition()));
        return matchesFormat(byteReader, metadata, i, holder);
    }

    public static long readValue(ExtractorInput input, FlacStreamMetadata metadata) throws IOException {
        // Starts at the read position, peeks the second sync byte for its low bit, then skips the
        // two code bytes to reach the coded number.
        input.resetPeekPosition();
        input.advancePeekPosition(1);
        byte[] bArr = new byte[1];
        input.peekFully(bArr, 0, 1);
        boolean z = (bArr[0] & 1) == 1;
        input.advancePeekPosition(2);
        int i = z ? 7 : 6;
        ParsableByteArray byteReader = new ParsableByteArray(i);
        byteReader.setLimit(ExtractorUtil.peekToLength(input, byteReader.getData(), 0, i));
        input.resetPeekPosition();
        ValueHolder holder = new ValueHolder();
        if (readSampleCount(byteReader, metadata, z, holder)) {
            return holder.value;
        }
        throw ParserException.createForMalformedContainer(null, null);
    }

    /**
     * Example: code 3 gives 576 << 1 = 1152, code 10 gives 256 << 2 = 1024, code 6 reads one byte
     * and adds one; code 0 or anything outside 1-15 gives -1.
     */
    public static int resolveSize(ParsableByteArray byteReader, int i) {
        switch (i) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (i - 2);
            case 6:
                return byteReader.readUnsignedByte() + 1;
            case 7:
                return byteReader.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (i - 8);
            default:
                return -1;
        }
    }

    private static boolean matchesChannelCount(int i, FlacStreamMetadata metadata) {
        // Codes 0-7 must equal channels minus one, codes 8-10 pass only for two channels, and
        // codes above 10 fail.
        if (i <= 7) {
            return i == metadata.channels - 1;
        }
        if (i > 10 || metadata.channels != 2) {
            return false;
        }
        return true;
    }

    private static boolean matchesChannelConfig(int i, FlacStreamMetadata metadata) {
        return i == 0 || i == metadata.bitsPerSampleLookupKey;
    }

    private static boolean readSampleCount(ParsableByteArray byteReader, FlacStreamMetadata metadata, boolean z, ValueHolder holder) {
        long sampleNumber;
        try {
            sampleNumber = byteReader.readUtf8EncodedLong();
        } catch (NumberFormatException unused) {
            return false;
        }
        // With the low bit clear, a coded number of 10 and a maxBlockSizeSamples of 4096 give
        // 40960.
        holder.value = !z ? sampleNumber * metadata.maxBlockSizeSamples : sampleNumber;
        return true;
    }

    private static boolean matchesSize(ParsableByteArray byteReader, FlacStreamMetadata metadata, int i) {
        int resolveSize = resolveSize(byteReader, i);
        return resolveSize != -1 && resolveSize <= metadata.maxBlockSizeSamples;
    }

    private static boolean matchesTimeScale(ParsableByteArray byteReader, FlacStreamMetadata metadata, int i) {
        int i2 = metadata.sampleRate;
        // Code 0 defers to the metadata; 1-11 must equal its lookup key; 12 reads a byte times
        // 1000 (44 gives 44000); 13 reads a short as is; 14 reads a short times 10; 15 fails.
        if (i == 0) {
            return true;
        }
        if (i <= 11) {
            return i == metadata.sampleRateLookupKey;
        }
        if (i == 12) {
            return (byteReader.readUnsignedByte() * 1000) == i2;
        }
        if (i > 14) {
            return false;
        }
        int readUnsignedShort = byteReader.readUnsignedShort();
        return (i == 14 ? readUnsignedShort * 10 : readUnsignedShort) == i2;
    }

    private static boolean matchesIndex(ParsableByteArray byteReader, int i) {
        int checksum = byteReader.readUnsignedByte();
        int i2 = byteReader.getPosition();
        // The CRC-8 covers the bytes from the header start i up to, but not including, the
        // checksum byte just read.
        if (checksum == Util.crc8(byteReader.getData(), i, i2 - 1, 0)) {
            return true;
        }
        return false;
    }
}
