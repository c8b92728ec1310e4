/*
 * Declares init with a TrackSink, a sniff check over extractor input, and release.
 */
package o;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

interface StreamSniffer {
    
    void init(final TrackSink p0);
    
    boolean sniff(final ExtractorInput p0) throws IOException;
    
    void release();
}
