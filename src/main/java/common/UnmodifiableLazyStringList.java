/*
 * Read-only view over another LazyStringList. size, get, getRaw and getUnderlyingElements forward
 * to the wrapped list, so changes made through that list show through here. add(ByteString), and
 * remove, set and add on the returned iterators, throw UnsupportedOperationException, and the
 * AbstractList mutators that are not overridden throw it by default too.
 */
package common;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An implementation of {@link LazyStringList} that wraps another {@link
 * LazyStringList} such that it cannot be modified via the wrapper.
 */
public class UnmodifiableLazyStringList extends AbstractList<String> implements
        LazyStringList, RandomAccess {

    /**
     * The wrapped list is held by reference, not copied, so this view reflects its later changes.
     */
    private final LazyStringList delegate;

    public UnmodifiableLazyStringList(LazyStringList list) {
        this.delegate = list;
    }

    /**
     * Forwards to the delegate's get; the get override below routes here as well.
     */
    public String getString(int index) {
        return delegate.get(index);
    }

    @Override
    public Object getRaw(int index) {
        return delegate.getRaw(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public String get(int index) {
        return getString(index);
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        // Already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public void add(ByteString value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            // Starts the delegate's iterator at the same index; every read call below forwards to
            // it.
            ListIterator<String> iter = delegate.listIterator(index);

            @Override
            public boolean hasNext() {
                return iter.hasNext();
            }

            @Override
            public String next() {
                return iter.next();
            }

            @Override
            public boolean hasPrevious() {
                return iter.hasPrevious();
            }

            @Override
            public String previous() {
                return iter.previous();
            }

            @Override
            public int nextIndex() {
                return iter.nextIndex();
            }

            @Override
            public int previousIndex() {
                return iter.previousIndex();
            }

            @Override
            public void remove() {
                // Each mutating iterator call throws, so the wrapped list cannot be changed
                // through this iterator, nor through inherited operations that remove elements via
                // it.
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(String o) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void add(String o) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            Iterator<String> iter = delegate.iterator();

            @Override
            public boolean hasNext() {
                return iter.hasNext();
            }

            @Override
            public String next() {
                return iter.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public List<?> getUnderlyingElements() {
        // Returns the delegate's list as is, without wrapping it.
        return delegate.getUnderlyingElements();
    }
}
