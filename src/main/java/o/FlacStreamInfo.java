/*
 * Holds FLAC stream parameters, read either from a raw bit layout or copied from another instance,
 * together with lookup codes for the sample rate and sample size, an optional seek table and
 * optional metadata. Instances are immutable, so the with methods return copies that replace or
 * extend the seek table or metadata. The derived helpers compute the duration, convert a time into
 * a clamped sample number, estimate a read-buffer size, and build a media3 Format whose
 * initialization data is the caller's byte array.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.VorbisUtil;
import androidx.media3.extractor.metadata.flac.PictureFrame;

import java.util.Collections;
import java.util.List;

public final class FlacStreamInfo {
    public final int bitsPerSample;
    public final int bitsPerSampleCode;
    public final int channels;
    public final int maxBlockSize;
    public final int maxFrameSize;
    public final int minBlockSize;
    public final int minFrameSize;
    private final Metadata metadata;
    public final int sampleRate;
    public final int sampleRateCode;
    public final SeekTable seekTable;
    public final long totalSamples;

    /**
     * Two parallel arrays: entry i of pointSampleNumbers pairs with entry i of pointOffsets.
     */
    public static class SeekTable {
        public final long[] pointOffsets;
        public final long[] pointSampleNumbers;

        public SeekTable(long[] jArr, long[] jArr2) {
            this.pointSampleNumbers = jArr;
            this.pointOffsets = jArr2;
        }
    }

    /**
     * Reads fixed-width bit fields starting at byte offset i, in the order 16, 16, 24, 24, 20, 3,
     * 5 and 36 bits, which is 144 bits or 18 bytes in total.
     */
    public FlacStreamInfo(byte[] bArr, int i) {
        ParsableBitArray bitReader = new ParsableBitArray(bArr);
        bitReader.setPosition(i * 8);
        this.minBlockSize = bitReader.readBits(16);
        this.maxBlockSize = bitReader.readBits(16);
        this.minFrameSize = bitReader.readBits(24);
        this.maxFrameSize = bitReader.readBits(24);
        this.sampleRate = bitReader.readBits(20);
        this.sampleRateCode = getSampleRateCode(this.sampleRate);
        // Channels and bits per sample are stored minus one, so a 3-bit field of 1 gives 2
        // channels.
        this.channels = bitReader.readBits(3) + 1;
        this.bitsPerSample = bitReader.readBits(5) + 1;
        this.bitsPerSampleCode = getSampleSizeCode(this.bitsPerSample);
        this.totalSamples = bitReader.readBitsToLong(36);
        // A freshly parsed instance has no seek table or metadata; these are added only through
        // the with methods.
        this.seekTable = null;
        this.metadata = null;
    }

    private FlacStreamInfo(int i, int i2, int i3, int i4, int i5, int i6, int i7, long j, SeekTable seekTable, Metadata metadata) {
        this.minBlockSize = i;
        this.maxBlockSize = i2;
        this.minFrameSize = i3;
        this.maxFrameSize = i4;
        this.sampleRate = i5;
        this.sampleRateCode = getSampleRateCode(i5);
        this.channels = i6;
        this.bitsPerSample = i7;
        this.bitsPerSampleCode = getSampleSizeCode(i7);
        this.totalSamples = j;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    public long durationUs() {
        // A totalSamples of 0 means the length is unknown, and the media3 time-unset value is
        // returned; otherwise 441000 samples at 44100 Hz gives 10,000,000 us.
        return this.totalSamples == 0 ? -9223372036854775807L : (this.totalSamples * 1000000) / this.sampleRate;
    }

    public long getSampleNumber(long j) {
        // The time is converted to samples and clamped to 0..totalSamples-1, so 1,500,000 us at
        // 44100 Hz gives sample 66150.
        return Util.constrainValue((j * this.sampleRate) / 1000000, 0L, this.totalSamples - 1);
    }

    public long getMaxInputSize() {
        long j;
        long padding;
        // With a known max frame size, the estimate is the mean frame size plus 1, so min 1000 and
        // max 3000 give 2001.
        if (this.maxFrameSize > 0) {
            j = ((long) this.maxFrameSize + this.minFrameSize) / 2;
            padding = 1;
        } else {
            // No frame size known: estimate from the block size, channels and sample depth
            j = (((this.minBlockSize == this.maxBlockSize && this.minBlockSize > 0) ? this.minBlockSize : 4096L) * this.channels * this.bitsPerSample) / 8;
            // For example, a fixed block of 4096 with 2 channels at 16 bits gives 16384 + 64 =
            // 16448 bytes.
            padding = 64;
        }
        return j + padding;
    }

    /**
     * Sample rates not listed here map to -1.
     */
    private static int getSampleRateCode(int i) {
        switch (i) {
            case 8000:
                return 4;
            case 16000:
                return 5;
            case 22050:
                return 6;
            case 24000:
                return 7;
            case 32000:
                return 8;
            case 44100:
                return 9;
            case 48000:
                return 10;
            case 88200:
                return 1;
            case 96000:
                return 11;
            case 176400:
                return 2;
            case 192000:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Sample sizes not listed here map to -1.
     */
    private static int getSampleSizeCode(int i) {
        switch (i) {
            case 8:
                return 1;
            case 12:
                return 2;
            case 16:
                return 4;
            case 20:
                return 5;
            case 24:
                return 6;
            default:
                return -1;
        }
    }

    public Format getFormat(byte[] bArr, Metadata metadata) {
        // Overwrites byte 4 of the caller's array in place before that same array becomes the
        // Format's initialization data.
        bArr[4] = -128;
        int i = -1;
        // Leaves the max input size at -1 when the max frame size is 0 or less.
        if (this.maxFrameSize > 0) {
            i = this.maxFrameSize;
        }
        Metadata mergeMetadata = mergeMetadata(metadata);
        return new Format.Builder().setSampleMimeType("audio/flac").setMaxInputSize(i).setChannelCount(this.channels).setSampleRate(this.sampleRate).setInitializationData(Collections.singletonList(bArr)).setMetadata(mergeMetadata).build();
    }

    public Metadata mergeMetadata(Metadata metadata) {
        // Without stored metadata, the argument is returned unchanged; otherwise the argument's
        // entries are appended after the stored ones.
        return this.metadata == null ? metadata : this.metadata.copyWithAppendedEntriesFrom(metadata);
    }

    public FlacStreamInfo withSeekTable(SeekTable seekTable) {
        // Copies every parsed field and the metadata; the private constructor recomputes both
        // codes.
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, seekTable, this.metadata);
    }

    public FlacStreamInfo withComments(List<String> list) {
        // The comment strings are parsed into Vorbis-comment metadata, which is appended to any
        // existing metadata.
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, mergeMetadata(VorbisUtil.parseVorbisComments(list)));
    }

    public FlacStreamInfo withPictures(List<PictureFrame> list) {
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, mergeMetadata(new Metadata(list)));
    }
}
