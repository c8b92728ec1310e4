/*
 * Reads a variable-length integer from an ExtractorInput. The first set bit of the first byte
 * gives the byte count, and the bytes are combined big-endian. The state field records that the
 * first byte was already read, so a call that throws while reading the rest resumes without
 * rereading it.
 */
package o;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

final class VarintReader {
    private static final long[] MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
    private final byte[] buffer = new byte[8];
    private int length;
    private int state;

    public VarintReader() {
    }

    public void reset() {
        this.state = 0;
        this.length = 0;
    }

    /**
     * Returns -1 when the first byte is missing and allowEndOfInput permits that. Returns -2 when
     * the length exceeds maxAllowedBytes, with that byte already consumed.
     */
    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxAllowedBytes) throws IOException {
        if (this.state == 0) {
            if (!input.readFully(this.buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int lengthOf = lengthOf(this.buffer[0] & 255);
            this.length = lengthOf;
            if (lengthOf == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.state = 1;
        }
        int bytesLeftToRead = this.length;
        if (this.length > maxAllowedBytes) {
            this.state = 0;
            return -2L;
        }
        if (bytesLeftToRead != 1) {
            input.readFully(this.buffer, 1, bytesLeftToRead - 1);
        }
        this.state = 0;
        return decode(this.buffer, this.length, removeLengthMask);
    }

    public int getLength() {
        return this.length;
    }

    // Returns the varint length given by the position of the first set bit, or -1 if no bit is set
    public static int lengthOf(int maskByte) {
        int maskPosition = 0;
        while (true) {
            long[] masks = MASKS;
            if (maskPosition >= masks.length) {
                return -1;
            }
            // Example: 0x40 misses 128, matches 64 and returns 2.
            boolean maskFound = (((long) maskByte) & masks[maskPosition]) != 0;
            maskPosition++;
            if (maskFound) {
                return maskPosition;
            }
        }
    }

    // Combines the bytes big-endian, optionally clearing the length marker bit of the first byte
    public static long decode(byte[] data, int length, boolean removeLengthMask) {
        long value = data[0] & 255;
        if (removeLengthMask) {
            // Example: length 2 clears bit 64, so bytes 0x40 0x05 decode to 5.
            value &= MASKS[length - 1] ^ (-1);
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (255 & data[i]);
        }
        return value;
    }
}
