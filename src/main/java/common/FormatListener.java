/*
 * Callback for a media Format change with its platform MediaFormat and two long values.
 */
package common;
import androidx.media3.common.Format;

import android.media.MediaFormat;

public interface FormatListener {
    void onFormatChanged(long j, long j2, Format format, MediaFormat mediaFormat);
}
