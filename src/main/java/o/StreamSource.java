package o;

import java.io.IOException;
import java.io.InputStream;

/**
 * Written for o/ReportCompressor (its one user): a source it opens (a null
 * stream meaning nothing to write) and writes, gzipped, to a file under this name.
 */
public interface StreamSource {
    InputStream openStream() throws IOException;

    String getFileName();
}
