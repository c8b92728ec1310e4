/*
 * Read-only char iterator base: subclasses supply nextChar, next boxes its result, and remove
 * always throws UnsupportedOperationException.
 */
package o;

import java.util.Iterator;

public abstract class CharIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {

    public abstract char nextChar();

    @Override
    public Object next() {
        return nextChar();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
