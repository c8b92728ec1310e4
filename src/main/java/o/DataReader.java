/*
 * Declares one read into a region of a byte array, possibly throwing IOException.
 */
package o;

import java.io.IOException;

public interface DataReader {

    int read(byte[] buffer, int offset, int length) throws IOException;
}
