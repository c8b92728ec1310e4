package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * Lazy mapped sequence: each source element is passed with its zero-based position to the
 * transformer only when iterated. Each iterator() call starts again at index 0.
 */
public final class addOnListChangedCallback<T, R> implements ListChangeRegistry<R> {
    private final ListChangeRegistry<T> sequence;
    private final ViewDragHelper<Integer, T, R> transformer;

    public addOnListChangedCallback(ListChangeRegistry<? extends T> sequence, ViewDragHelper<? super Integer, ? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (ListChangeRegistry<T>) sequence;
        this.transformer = (ViewDragHelper<Integer, T, R>) transformer;
    }

    public static final ListChangeRegistry getSequence(addOnListChangedCallback callback) {
        return callback.sequence;
    }

    public static final ViewDragHelper getTransformer(addOnListChangedCallback callback) {
        return callback.transformer;
    }

    @Override
    public Iterator<R> iterator() {
        class TransformingIterator implements Iterator<R>, ViewDragHelper$Callback {
            private int index;
            private Iterator<? extends T> iterator;

            TransformingIterator() {
                iterator = addOnListChangedCallback.getSequence(addOnListChangedCallback.this).iterator();
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public R next() {
                ViewDragHelper transformer = addOnListChangedCallback.getTransformer(addOnListChangedCallback.this);
                // Reads the position and then advances it, so the first element gets 0.
                int currentIndex = index++;
                // the index wrapped around past Integer.MAX_VALUE
                if (currentIndex < 0) {
                    TextViewOnReceiveContentListener.throwIndexOverflow();
                }
                return (R) transformer.invoke(currentIndex, iterator.next());
            }

            @Override
            public void remove() {
                // Removal is refused, so the source sequence is never changed through this view.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
