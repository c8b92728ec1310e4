/*
 * Wraps an iterator and returns each element paired with its zero-based position as an
 * IndexedValue; it is read-only, so remove always throws.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedIterator<T> implements java.util.Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    private int index;
    private final java.util.Iterator<T> iterator;

    public IndexedIterator(java.util.Iterator<? extends T> it) {
        Intrinsics.checkNotNullParameter(it, "iterator");
        this.iterator = (java.util.Iterator<T>) it;
    }

    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    public Object next() {
        return nextIndexed();
    }

    public final kotlin.collections.IndexedValue<T> nextIndexed() {
        // The index advances before the element is fetched; after Integer.MAX_VALUE elements it
        // wraps negative and throwIndexOverflow is called instead of returning a negative index.
        int i = this.index;
        this.index = i + 1;
        if (i < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
        }
        return new kotlin.collections.IndexedValue<>(i, this.iterator.next());
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
