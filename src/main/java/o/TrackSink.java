/*
 * Receiver of parsed track data keyed by an int id: numeric and string values, sample start, byte
 * reads from extractor input, sample end and a per-id finish. Five of its methods declare
 * ParserException.
 */
package o;
import androidx.media3.extractor.ExtractorInput;

import androidx.media3.common.ParserException;

import java.io.IOException;

public interface TrackSink {
    
    int track(final int p0);
    
    boolean isActive(final int p0);
    
    void setValue(final int p0, final double p1) throws ParserException;
    
    void setLabel(final int p0, final String p1) throws ParserException;
    
    void startSample(final int p0, final long p1) throws ParserException;
    
    void readSample(final int p0, final int p1, final ExtractorInput p2) throws IOException;
    
    void endSample(final int p0, final long p1, final long p2) throws ParserException;
    
    void finish(final int p0) throws ParserException;
}
