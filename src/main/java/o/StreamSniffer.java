package o;

import java.io.IOException;

/**
 * init is given the TrackSink that parsed data goes to. sniff reads from the input and may throw
 * IOException.
 */
interface StreamSniffer {
    
    void init(final TrackSink p0);
    
    boolean sniff(final StreamInput p0) throws IOException;
    
    void release();
}
