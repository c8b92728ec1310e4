/*
 * Adapts an iterator of F into one of T. hasNext and remove go straight to the wrapped iterator,
 * next passes each element through the subclass's transform, and Guava's checkNotNull rejects a
 * null source at construction.
 */
package o;

import java.util.Iterator;

public abstract class TransformingIterator<F, T> implements Iterator<T>
{
    final Iterator<? extends F> delegate;
    
    public TransformingIterator(final Iterator<? extends F> iterator) {
        this.delegate = com.google.common.base.Preconditions.checkNotNull(iterator);
    }
    
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }
    
    public final T next() {
        return this.transform(this.delegate.next());
    }
    
    public final void remove() {
        this.delegate.remove();
    }
    
    protected abstract T transform(final F item);
}
