/*
 * Parses DTS audio frame headers: buildFormat turns the start of a frame into a media3 Format,
 * while the two size helpers and the count helper read fixed bit fields straight from header
 * bytes. The first byte selects one of four header layouts. buildFormat first normalises the frame
 * through prepareBuffer into the layout whose first byte is 127, then reads fields at fixed bit
 * offsets. The other helpers instead switch on the first byte and pick the matching byte positions
 * and masks themselves.
 */
package o;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.Format;

import androidx.media3.common.DrmInitData;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class DtsHeaderParser {
    /**
     * Channel count for each value of the channel field; buildFormat may add one more channel.
     */
    private static final int[] CHANNEL_COUNTS = new int[]{1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    /**
     * -1 marks field values with no sample rate; they pass unchanged into the Format.
     */
    private static final int[] SAMPLE_RATES = new int[]{-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
    /**
     * Indexed by the 5-bit bitrate field; buildFormat scales each entry by 1000 and halves it.
     */
    private static final int[] BITRATES = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};

    public static Format buildFormat(byte[] frame, String id, String language, DrmInitData drmInitData) {
        ParsableBitArray bits = prepareBuffer(frame);
        // Skips the bits before the channel field in the normalised header.
        bits.skipBits(60);
        int channelIndex = bits.readBits(6);
        int channelCount = CHANNEL_COUNTS[channelIndex];
        int sampleRateIndex = bits.readBits(4);
        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        int bitrateIndex = bits.readBits(5);
        // Field values 29 to 31 lie past the table and give -1; otherwise, e.g., index 3 gives 192
        // * 1000 / 2 = 96000.
        int bitrate = bitrateIndex >= BITRATES.length ? -1 : BITRATES[bitrateIndex] * 1000 / 2;
        // Skips the fields between the bitrate and the 2-bit field tested next.
        bits.skipBits(10);
        // Any nonzero value in this 2-bit field adds exactly one channel to the table count.
        int extraChannel = bits.readBits(2) > 0 ? 1 : 0;
        return (new Format.Builder()).setId(id).setSampleMimeType("audio/vnd.dts").setAverageBitrate(bitrate).setChannelCount(channelCount + extraChannel).setSampleRate(sampleRate).setDrmInitData(drmInitData).setLanguage(language).build();
    }

    /**
     * Extracts a 7-bit value N from two of bytes 4 to 7, with positions and masks chosen by the
     * first byte, and returns (N + 1) * 32, so results run from 32 to 4096; e.g. N = 15 gives 512.
     */
    public static int getFrameSize(byte[] header) {
        int blockCount;
        byte index;
        // The field position depends on the sync word variant (byte order and 14-bit packing).
        switch(header[0]) {
            case -2:
                index = 5;
                blockCount = (header[index] & 1) << 6 | (header[4] & 252) >> 2;
                break;
            case -1:
                index = 4;
                blockCount = (header[index] & 7) << 4 | (header[7] & 60) >> 2;
                break;
            case 31:
                int highIndex = 5;
                byte lowIndex = 6;
                blockCount = (header[highIndex] & 7) << 4 | (header[lowIndex] & 60) >> 2;
                break;
            default:
                index = 5;
                blockCount = (header[4] & 1) << 6 | (header[index] & 252) >> 2;
        }

        return (blockCount + 1) * 32;
    }

    /**
     * Same computation as the byte-array overload, but relative to the buffer's position; the
     * absolute get calls leave position and limit unchanged.
     */
    public static int getFrameSize(ByteBuffer buffer) {
        int position = buffer.position();
        byte firstOffset;
        byte secondOffset;
        int blockCount;
        switch(buffer.get(position)) {
            case -2:
                firstOffset = 5;
                secondOffset = 4;
                blockCount = (buffer.get(position + firstOffset) & 1) << 6 | (buffer.get(position + secondOffset) & 252) >> 2;
                break;
            case -1:
                firstOffset = 4;
                secondOffset = 7;
                blockCount = (buffer.get(position + firstOffset) & 7) << 4 | (buffer.get(position + secondOffset) & 60) >> 2;
                break;
            case 31:
                firstOffset = 5;
                secondOffset = 6;
                blockCount = (buffer.get(position + firstOffset) & 7) << 4 | (buffer.get(position + secondOffset) & 60) >> 2;
                break;
            default:
                secondOffset = 4;
                firstOffset = 5;
                blockCount = (buffer.get(position + secondOffset) & 1) << 6 | (buffer.get(position + firstOffset) & 252) >> 2;
        }

        return (blockCount + 1) * 32;
    }

    /**
     * Assembles a 14-bit field from two bits, a full byte and four more bits, adds one to give 1
     * to 16384, and rescales it for the two layouts marked as scaled.
     */
    public static int getSampleCount(byte[] header) {
        boolean scaled = false;
        int highBits;
        byte index;
        int result;
        switch(header[0]) {
            case -2:
                highBits = (header[4] & 3) << 12 | (header[7] & 255) << 4;
                index = 6;
                result = highBits | (header[index] & 240) >> 4;
                break;
            case -1:
                highBits = (header[7] & 3) << 12 | (header[6] & 255) << 4;
                index = 9;
                result = highBits | (header[index] & 60) >> 2;
                scaled = true;
                break;
            case 31:
                highBits = (header[6] & 3) << 12 | (header[7] & 255) << 4;
                index = 8;
                result = highBits | (header[index] & 60) >> 2;
                scaled = true;
                break;
            default:
                highBits = (header[5] & 3) << 12 | (header[6] & 255) << 4;
                index = 7;
                result = highBits | (header[index] & 240) >> 4;
        }

        result += 1;
        // 14-bit streams carry 14 payload bits in every 16-bit word.
        if (scaled) {
            // Integer division truncates, e.g. 1000 becomes 16000 / 14 = 1142.
            result = result * 16 / 14;
        }

        return result;
    }

    /**
     * Returns a bit reader positioned at the start of the frame in the layout whose first byte is
     * 127. That layout is wrapped directly; any other is copied first, so the caller's array is
     * not modified by the swap or the repacking.
     */
    private static ParsableBitArray prepareBuffer(byte[] frame) {
        if (frame[0] == 127) {
            return new ParsableBitArray(frame);
        } else {
            byte[] copy = Arrays.copyOf(frame, frame.length);
            // Little-endian variants: swap each pair of bytes.
            if (isSyncWordSwapped(copy)) {
                int i = 0;

                // Stopping at length - 1 leaves a trailing odd byte in place.
                for(int limit = copy.length - 1; i < limit; i += 2) {
                    int temp = copy[i];
                    int next = i + 1;
                    copy[i] = copy[next];
                    copy[next] = (byte)temp;
                }
            }

            ParsableBitArray bits = new ParsableBitArray(copy);
            // Tested after the swap, so a swapped frame that now starts with 31 is repacked too.
            if (copy[0] == 31) {
                // Repack the 14 payload bits of each 16-bit word into a continuous bit stream.
                ParsableBitArray source;
                // The writer advances 14 bits for every 16 the reader consumes, so writing stays
                // behind reading; a trailing piece shorter than 16 bits is not repacked.
                for(source = new ParsableBitArray(copy); source.bitsLeft() >= 16; bits.putInt(source.readBits(14), 14)) {
                    source.skipBits(2);
                }
            }

            // Rewinds to bit 0 of the copy so buildFormat's fixed offsets start at the header.
            bits.reset(copy);
            return bits;
        }
    }

    /**
     * True for the two first-byte values whose frames prepareBuffer byte-swaps.
     */
    private static boolean isSyncWordSwapped(byte[] header) {
        int first = header[0];
        boolean swapped;
        if (first != -2 && first != -1) {
            swapped = false;
        } else {
            swapped = true;
        }

        return swapped;
    }

    /**
     * Accepts exactly four 32-bit values and rejects every other word.
     */
    public static boolean isSyncWord(int word) {
        switch(word) {
            case -25230976:
            case -14745368:
            case 536864768:
            case 2147385345:
                return true;
            default:
                return false;
        }
    }
}
