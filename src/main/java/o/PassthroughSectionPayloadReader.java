/*
 * Passes each MPEG-TS section payload through, unparsed, as one sample of a single metadata track
 * (type 5) whose format starts with only the MIME type given to the constructor. init must run
 * before consume. init keeps the timestamp adjuster and registers the track. consume writes every
 * remaining byte at the adjuster's last adjusted time and re-sends the format when the timestamp
 * offset changes.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;

import kotlin.jvm.internal.Intrinsics;

public final class PassthroughSectionPayloadReader implements SectionPayloadReader {
    private TimestampAdjuster timeline;
    private Format mediaSource;
    private TrackOutput subscription;

    public PassthroughSectionPayloadReader(String str) {
        this.mediaSource = new Format.Builder().setSampleMimeType(str).build();
    }

    @Override
    public final void init(TimestampAdjuster timeAdjuster, ExtractorOutput outputProvider, TsPayloadReader.TrackIdGenerator idGenerator) {
        this.timeline = timeAdjuster;
        // getTrackId returns the id made by generateNewId, so this call has to come first.
        idGenerator.generateNewId();
        (this.subscription = outputProvider.track(idGenerator.getTrackId(), 5)).format(this.mediaSource);
    }

    @Override
    public final void consume(ParsableByteArray sectionData) {
        checkInitialized();
        long timestamp = this.timeline.getLastAdjustedTimestampUs();
        long offset = this.timeline.getTimestampOffsetUs();
        // Long.MIN_VALUE + 1 marks an unset time
        if (timestamp == -9223372036854775807L || offset == -9223372036854775807L) {
            // Sections that arrive before the adjuster has a timestamp and offset are dropped, not
            // buffered.
            return;
        }
        // The format is rebuilt and pushed only when the offset differs, so repeated sections with
        // the same offset reuse one format.
        if (offset != this.mediaSource.subsampleOffsetUs) {
            this.mediaSource = this.mediaSource.buildUpon().setSubsampleOffsetUs(offset).build();
            this.subscription.format(this.mediaSource);
        }
        // Size is read before sampleData, which consumes the bytes it reads.
        int size = sectionData.bytesLeft();
        this.subscription.sampleData(sectionData, size);
        // Flag 1 marks the sample as a key frame; an offset of 0 places it right after the data
        // just written.
        this.subscription.sampleMetadata(timestamp, 1, size, 0, null);
    }

    /**
     * Fails if consume runs before init has set the adjuster and track.
     */
    private void checkInitialized() {
        Intrinsics.checkNotNull(this.timeline);
        Util.castNonNull(this.subscription);
    }
}
