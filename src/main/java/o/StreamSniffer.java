package o;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;

/**
 * init is given the ExtractorOutput that parsed data goes to. sniff reads from the input and may throw
 * IOException.
 */
interface StreamSniffer {
    
    void init(final ExtractorOutput p0);
    
    boolean sniff(final ExtractorInput p0) throws IOException;
    
    void release();
}
