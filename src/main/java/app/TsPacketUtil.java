package app;
import androidx.media3.common.util.ParsableByteArray;

public final class TsPacketUtil {

    /**
     * Returns whether five consecutive sync bytes (0x47) lie 188 bytes apart
     * somewhere within four packets before or after the given position.
     */
    public static boolean hasSyncBytes(byte[] data, int startOffset, int limitOffset, int syncBytePosition) {
        // Nine positions are tried, one packet apart. A miss or a position outside the range
        // resets the count, so the five matches must be in a row.
        int consecutiveSyncBytes = 0;
        for (int i = -4; i <= 4; i++) {
            // For example, with syncBytePosition 376 and startOffset 0, positions -376 and -188
            // are skipped. The bytes at 0, 188, 376, 564 and 752 must then all be 0x47.
            int position = i * 188 + syncBytePosition;
            if (position >= startOffset && position < limitOffset && data[position] == 71) {
                if (++consecutiveSyncBytes == 5) {
                    return true;
                }
            } else {
                consecutiveSyncBytes = 0;
            }
        }
        return false;
    }

    public static int findSyncByte(byte[] data, int startOffset, int endOffset) {
        int i = startOffset;
        while (i < endOffset && data[i] != 71) {
            i++;
        }
        // Returns endOffset when no sync byte is found.
        return i;
    }

    /**
     * Reads the clock reference from the adaptation field of the packet at syncByteOffset
     * when its PID matches; returns -9223372036854775807 otherwise.
     */
    public static long readTimestampUs(ParsableByteArray tsPacketBuffer, int syncByteOffset, int pcrPid) {
        tsPacketBuffer.setPosition(syncByteOffset);
        // There must be room for the 4-byte header plus the adaptation-field length byte.
        if (tsPacketBuffer.bytesLeft() < 5) {
            // -9223372036854775807 is Long.MIN_VALUE + 1, used as the "no timestamp" result.
            return -9223372036854775807L;
        }
        int header = tsPacketBuffer.readInt();
        // A set transport-error bit means the packet is rejected.
        if ((0x800000 & header) != 0) {
            return -9223372036854775807L;
        }
        // The PID is the 13 bits after the flag bits.
        int pid = (0x1fff00 & header) >> 8;
        if (pid != pcrPid) {
            return -9223372036854775807L;
        }
        // Without an adaptation field there is no clock reference to read.
        if ((header & 0x20) == 0) {
            return -9223372036854775807L;
        }
        // The order of these checks matters. The first read consumes the length byte, which must
        // be at least 7 (flags plus 6 PCR bytes), and enough bytes must remain before the flags
        // byte is read.
        if (tsPacketBuffer.readUnsignedByte() >= 7 && tsPacketBuffer.bytesLeft() >= 7
                && (tsPacketBuffer.readUnsignedByte() & 0x10) == 16) {
            byte[] pcrBytes = new byte[6];
            tsPacketBuffer.readBytes(pcrBytes, 0, 6);
            return TsPacketUtil.parseTimestamp(pcrBytes);
        }
        return -9223372036854775807L;
    }

    // Assembles the 33-bit value held in the first five bytes.
    private static long parseTimestamp(byte[] pcrBytes) {
        // Bits from the first four bytes and the top bit of the fifth form the value. For example,
        // bytes 00 00 00 01 80 give (1 << 1) | 1 = 3. The sixth byte is ignored.
        return ((long)pcrBytes[0] & 255) << 25 | ((long)pcrBytes[1] & 255) << 17 | ((long)pcrBytes[2] & 255) << 9
                | ((long)pcrBytes[3] & 255) << 1 | ((long)pcrBytes[4] & 255) >> 7;
    }
}
