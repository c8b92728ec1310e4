package o;

import okio.BufferedSource;

/**
 * Written for o/ResponseBodyReader (its one user): where its getBufferedSource()
 * reads the response body from.
 */
public interface ResponseSource {
    BufferedSource getBodySource();
}
