package o;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Written for o/ResponseBodyReader (its one user), which wraps a response body's
 * GZIPInputStream in it: reads pass through to the stream it is given.
 */
final class DecompressingStream extends FilterInputStream {
    DecompressingStream(InputStream in) {
        super(in);
    }
}
