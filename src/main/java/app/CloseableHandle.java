/*
 * Marker interface adding nothing beyond Closeable's close method to implementers.
 */
package app;

import java.io.Closeable;

public interface CloseableHandle extends Closeable {
}
