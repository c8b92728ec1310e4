package common;

import android.media.MediaFormat;

public interface FormatListener {
    /**
     * Called with two long values, the track format and the platform MediaFormat.
     */
    void onFormatChanged(long j, long j2, TrackFormat format, MediaFormat mediaFormat);
}
