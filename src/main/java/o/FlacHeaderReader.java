/*
 * Reads the head of a FLAC stream from an ExtractorInput: optional leading ID3 metadata, the
 * four-byte stream marker, the metadata blocks, and finally a check of the first frame's sync
 * code. A Holder carries stream info between calls, so readFrameHeader is called repeatedly with
 * the same Holder until it returns true for the last block. The stream-info block has to come
 * first, because every other block type needs it. The peek methods reset the peek position, while
 * the read and skip methods consume bytes.
 */
package o;

import androidx.media3.common.ParserException;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.Id3Peeker;
import androidx.media3.extractor.VorbisUtil;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.metadata.flac.PictureFrame;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class FlacHeaderReader
{
    /**
     * Mutable carrier that readFrameHeader updates in place, replacing streamInfo with the value
     * returned by the matching with method for each block.
     */
    public static final class Holder {
        public FlacStreamInfo streamInfo;

        public Holder(final FlacStreamInfo streamInfo) {
            super();
            this.streamInfo = streamInfo;
        }
    }

    public static Metadata readMetadata(final ExtractorInput input, final boolean parseAll) throws IOException {
        // A null predicate lets the peeker keep every ID3 frame; otherwise no frames are decoded.
        final Id3Decoder.FramePredicate filter = parseAll ? null : Id3Decoder.NO_FRAMES_PREDICATE;
        final Metadata metadata = new Id3Peeker().peekId3Data(input, filter);
        // An empty tag is reported as null, the same as no tag at all.
        return metadata != null && metadata.length() != 0 ? metadata : null;
    }

    public static boolean hasFlacMarker(final ExtractorInput input) throws IOException {
        final ParsableByteArray reader = new ParsableByteArray(4);
        input.peekFully(reader.getData(), 0, 4);
        return reader.readUnsignedInt() == 1716281667L;
    }

    public static Metadata peekMetadata(final ExtractorInput input, final boolean parseAll) throws IOException {
        input.resetPeekPosition();
        final long startPosition = input.getPeekPosition();
        final Metadata metaData = readMetadata(input, parseAll);
        // Skips exactly the bytes that the ID3 peek advanced over, so the next read starts after
        // the tag.
        input.skipFully((int)(input.getPeekPosition() - startPosition));
        return metaData;
    }

    public static void expectFlacMarker(final ExtractorInput input) throws IOException {
        final ParsableByteArray reader = new ParsableByteArray(4);
        // Unlike hasFlacMarker, this consumes the four bytes and throws on a mismatch.
        input.readFully(reader.getData(), 0, 4);
        if (reader.readUnsignedInt() != 1716281667L) {
            throw ParserException.createForMalformedContainer("Failed to read FLAC stream marker.", null);
        }
    }

    public static boolean readFrameHeader(final ExtractorInput input, final Holder holder) throws IOException {
        input.resetPeekPosition();
        // The four-byte block header is only peeked: one last-block bit, a 7-bit type and a 24-bit
        // body length.
        final ParsableBitArray bitReader = new ParsableBitArray(new byte[4]);
        input.peekFully(bitReader.data, 0, 4);
        final boolean isLastBlock = bitReader.readBit();
        final int blockType = bitReader.readBits(7);
        final int blockLength = bitReader.readBits(24);
        // n covers header plus body, because the header was only peeked and each branch below
        // reads or skips both; a 34-byte body gives 38.
        final int n = blockLength + 4;
        if (blockType == 0) {
            // readStreamInfo reads a fixed 38 bytes, header included, and parses from offset 4.
            holder.streamInfo = readStreamInfo(input);
            return isLastBlock;
        }
        final FlacStreamInfo streamInfo = holder.streamInfo;
        // Every block type except 0 needs stream info to be set already.
        if (streamInfo == null) {
            throw new IllegalArgumentException();
        }
        if (blockType == 3) {
            holder.streamInfo = streamInfo.withSeekTable(readSeekTableBlock(input, n));
            return isLastBlock;
        }
        if (blockType == 4) {
            holder.streamInfo = streamInfo.withComments(readVorbisComments(input, n));
            return isLastBlock;
        }
        // Block types other than 0, 3, 4 and 6 are skipped whole.
        if (blockType != 6) {
            input.skipFully(n);
            return isLastBlock;
        }
        final ParsableByteArray pictureReader = new ParsableByteArray(n);
        input.readFully(pictureReader.getData(), 0, n);
        // Skips the block header so the picture parser starts at the body.
        pictureReader.skipBytes(4);
        holder.streamInfo = streamInfo.withPictures(ImmutableList.of(PictureFrame.fromPictureBlock(pictureReader)));
        return isLastBlock;
    }

    /**
     * Expects the reader to sit at a block header: it skips the type byte and reads the 24-bit
     * body length. It then parses 18-byte seek points, each an 8-byte sample number, an 8-byte
     * offset and 2 skipped bytes; a 36-byte body gives 2 points.
     */
    public static FlacStreamInfo.SeekTable readSeekTable(final ParsableByteArray reader) {
        reader.skipBytes(1);
        final int length = reader.readInt24();
        final long position = reader.getPosition();
        final long blockLength = length;
        final int count = length / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; ++i) {
            final long sampleNumber = reader.readLong();
            // A sample number of -1 ends the table, and both arrays are trimmed to the points read
            // so far; if the first point is -1, both arrays are empty.
            if (sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = reader.readLong();
            reader.skipBytes(2);
        }
        // Moves to the end of the body wherever the loop stopped, including any trailing bytes too
        // few for an 18-byte point.
        reader.skipBytes((int)(position + blockLength - reader.getPosition()));
        return new FlacStreamInfo.SeekTable(sampleNumbers, offsets);
    }

    public static int readFrameSyncCode(final ExtractorInput input) throws IOException {
        input.resetPeekPosition();
        final ParsableByteArray reader = new ParsableByteArray(2);
        input.peekFully(reader.getData(), 0, 2);
        final int syncCode = reader.readUnsignedShort();
        // Only the top 14 bits of the first two bytes are compared; the low two bits are ignored.
        if (syncCode >> 2 != 16382) {
            input.resetPeekPosition();
            throw ParserException.createForMalformedContainer("First frame does not start with sync code.", null);
        }
        // The peek position is reset on both paths, so the sync bytes stay unconsumed.
        input.resetPeekPosition();
        return syncCode;
    }

    private static FlacStreamInfo readStreamInfo(final ExtractorInput input) throws IOException {
        final byte[] array = new byte[38];
        input.readFully(array, 0, array.length);
        return new FlacStreamInfo(array, 4);
    }

    private static FlacStreamInfo.SeekTable readSeekTableBlock(final ExtractorInput input, final int n) throws IOException {
        final ParsableByteArray reader = new ParsableByteArray(n);
        input.readFully(reader.getData(), 0, n);
        return readSeekTable(reader);
    }

    private static List<String> readVorbisComments(final ExtractorInput input, final int n) throws IOException {
        final ParsableByteArray reader = new ParsableByteArray(n);
        input.readFully(reader.getData(), 0, n);
        // Skips the block header before handing the body to the comment parser.
        reader.skipBytes(4);
        return Arrays.asList(VorbisUtil.readVorbisCommentHeader(reader, false, false).comments);
    }
}
