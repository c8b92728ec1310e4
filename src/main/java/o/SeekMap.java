package o;

/**
 * Written for its caller o/PercentileSeekMap (a copy of media3's MP3 Xing seeker;
 * media3's own MP3 Seeker interface is package-private): a media3 SeekMap that also maps a byte
 * position back to a time and knows where the seekable data ends (-1 when unknown).
 */
public interface SeekMap extends androidx.media3.extractor.SeekMap {
    long getTimeUs(long position);

    long getDataEnd();
}
