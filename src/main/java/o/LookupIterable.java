/*
 * Lets items be iterated and a key be read from each item.
 */
package o;

import java.util.Iterator;

public interface LookupIterable<T, K> {
    K get(T item);

    Iterator<T> iterator();
}
