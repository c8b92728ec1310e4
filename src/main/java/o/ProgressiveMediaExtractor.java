/*
 * Declares the contract for an extractor fed from a DataReader together with its URI, response
 * headers, a position, a length and an ExtractorOutput, then driven by read with a PositionHolder
 * and by seek, with a nested Factory that builds instances.
 */
package o;

import android.net.Uri;

import androidx.media3.common.DataReader;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ProgressiveMediaExtractor {
    void init(DataReader dataSpec, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, ExtractorOutput callback) throws IOException;

    int read(PositionHolder buffer) throws IOException;

    void values();

    long getCurrentInputPosition();

    void valueOf();

    void seek(long position, long timeUs);

    /**
     * A factory that returns ProgressiveMediaExtractor instances.
     */
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor();
    }
}
