/*
 * Closeable store that reads long and string values by int index.
 */
package o;

import java.io.Closeable;

public interface ValueStore extends Closeable {
    Long getLong(int i);

    String getString(int i);

    boolean hasData();
}
