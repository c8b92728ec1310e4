package o;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPlaybackController implements SectionReader {
    private TimeAdjuster timeline;
    private TrackFormat mediaSource;
    private SampleSink subscription;

    public MediaPlaybackController(String str) {
        this.mediaSource = new TrackFormat.Builder().setSampleType(str).build();
    }

    @Override
    public final void init(TimeAdjuster timeAdjuster, TrackOutputProvider outputProvider, PayloadReaders.IdGenerator idGenerator) {
        this.timeline = timeAdjuster;
        // The id is advanced first, so the track is created with the new current id.
        idGenerator.nextId();
        (this.subscription = outputProvider.createTrack(idGenerator.currentId(), 5)).setFormat(this.mediaSource);
    }

    @Override
    public final void consume(SectionData sectionData) {
        checkInitialized();
        // Without this both timestamps are unset, and the sample is dropped, not written.
        long timestamp = this.timeline.lastTimestamp();
        long offset = this.timeline.timestampOffset();
        // Long.MIN_VALUE + 1 marks an unset time
        if (timestamp == -9223372036854775807L || offset == -9223372036854775807L) {
            return;
        }
        // The format is rebuilt and re-sent only when the offset changes, not for every section.
        if (offset != this.mediaSource.offset) {
            this.mediaSource = this.mediaSource.toBuilder().setOffset(offset).build();
            this.subscription.setFormat(this.mediaSource);
        }
        // The same size goes to writeData and commitSample, so the sample covers exactly the bytes
        // written.
        int size = sectionData.bytesLeft();
        this.subscription.writeData(sectionData, size);
        this.subscription.commitSample(timestamp, 1, size, 0, null);
    }

    private void checkInitialized() {
        Intrinsics.checkNotNull(this.timeline);
        Nullness.assumeNonNull(this.subscription);
    }
}
