/*
 * Copies ID3 tags found in transport stream packets into a metadata track, one sample per tag.
 * createTracks must run first, because consume and packetFinished assert that an output exists. A
 * packetStarted with the needed flag opens a tag, and consume streams the tag's bytes while
 * checking its ten-byte header. packetFinished commits the sample once the full tag length has
 * been written and a time is known. seek drops any tag in progress.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.ElementaryStreamReader;
import androidx.media3.extractor.ts.TsPayloadReader;

public final class Id3MetadataWriter implements ElementaryStreamReader {
    /**
     * Gathers the ten header bytes, which can arrive split across consume calls.
     */
    private final ParsableByteArray headerBuffer = new ParsableByteArray(10);
    private TrackOutput output;
    private boolean isWriting;
    /**
     * This value marks an unknown time; packetFinished writes no sample while timeUs holds it.
     */
    private long timeUs = -9223372036854775807L;
    private int totalLength;
    private int bytesWritten;

    @Override
    public void seek() {
        this.isWriting = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void createTracks(ExtractorOutput sinkFactory, TsPayloadReader.TrackIdGenerator trackIds) {
        trackIds.generateNewId();
        this.output = sinkFactory.track(trackIds.getTrackId(), 5);
        this.output.format(new Format.Builder().setId(trackIds.getFormatId()).setSampleMimeType("application/id3").build());
    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        // A packet without bit value 4 in its flags leaves the state untouched, so a tag already
        // in progress keeps collecting bytes.
        if ((flags & 4) == 0) {
            return;
        }

        isWriting = true;
        // An unknown time keeps the previously stored one.
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }
        totalLength = 0;
        bytesWritten = 0;
    }

    @Override
    public void consume(ParsableByteArray data) {
        Assertions.checkStateNotNull(output);
        if (!isWriting) {
            return;
        }

        int bytesAvailable = data.bytesLeft();

        if (bytesWritten < 10) {
            // We're still reading the id3 header.
            int headerBytesAvailable = Math.min(bytesAvailable, 10 - bytesWritten);
            // Copying does not advance data, so these header bytes still go to sampleData below
            // and form the start of the sample.
            System.arraycopy(data.getData(), data.getPosition(), headerBuffer.getData(), bytesWritten, headerBytesAvailable);
            if (bytesWritten + headerBytesAvailable == 10) {
                // We've finished reading the id3 header. Validate it and extract the data size.
                headerBuffer.setPosition(0);
                // The header must start with "ID3".
                if (73 != headerBuffer.readUnsignedByte() || 68 != headerBuffer.readUnsignedByte() || 51 != headerBuffer.readUnsignedByte()) {
                    Log.w("Id3Reader", "Discarding invalid ID3 tag");
                    isWriting = false;
                    return;
                }

                headerBuffer.skipBytes(3); // Skip to the size field.
                // ID3 stores this size as a synchsafe integer, using seven bits from each byte.
                int framesLength = headerBuffer.readSynchSafeInt();

                // Example: a size field of 100 gives totalLength 110. A call with 60 bytes writes
                // 60, and a following 50-byte call brings bytesWritten to 110.
                totalLength = 10 + framesLength;
            }

        }

        // Writing to the id3 track.
        int bytesToWrite = Math.min(bytesAvailable, totalLength - bytesWritten);
        // The cap at totalLength keeps bytes past the end of the tag out of the sample.
        output.sampleData(data, bytesToWrite);
        bytesWritten += bytesToWrite;

    }

    @Override
    public void packetFinished(boolean isEndOfInput) {
        Assertions.checkStateNotNull(output);
        // An incomplete tag leaves isWriting set, so later consume calls keep adding to it.
        if (!isWriting || totalLength == 0 || bytesWritten != totalLength) {
            return;
        }
        if (timeUs != -9223372036854775807L) {
            output.sampleMetadata(timeUs, 1, totalLength, 0, null);
        }
        isWriting = false;
    }
}
