/*
 * Lazily maps a Kotlin sequence, passing each element with its zero-based position to a
 * two-argument function. Each iterator() call starts a fresh pass over the source with its own
 * counter, so every iteration restarts at index 0. Nothing is transformed until next() is called,
 * and remove() is unsupported.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class TransformingIndexedSequence<T, R> implements kotlin.sequences.Sequence<R> {
    private final kotlin.sequences.Sequence<T> sequence;
    private final kotlin.jvm.functions.Function2<Integer, T, R> transformer;

    public TransformingIndexedSequence(kotlin.sequences.Sequence<? extends T> sequence, kotlin.jvm.functions.Function2<? super Integer, ? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (kotlin.sequences.Sequence<T>) sequence;
        this.transformer = (kotlin.jvm.functions.Function2<Integer, T, R>) transformer;
    }

    /**
     * Static accessors through which the inner iterator reads the outer sequence and function.
     */
    public static final kotlin.sequences.Sequence getSequence(TransformingIndexedSequence callback) {
        return callback.sequence;
    }

    public static final kotlin.jvm.functions.Function2 getTransformer(TransformingIndexedSequence callback) {
        return callback.transformer;
    }

    @Override
    public Iterator<R> iterator() {
        class TransformingIterator implements Iterator<R>, kotlin.jvm.internal.markers.KMappedMarker {
            private int index;
            private Iterator<? extends T> iterator;

            TransformingIterator() {
                iterator = TransformingIndexedSequence.getSequence(TransformingIndexedSequence.this).iterator();
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public R next() {
                kotlin.jvm.functions.Function2 transformer = TransformingIndexedSequence.getTransformer(TransformingIndexedSequence.this);
                // Post-increment passes the current position and advances the counter: the first
                // next() passes 0, the second 1.
                int currentIndex = index++;
                // the index wrapped around past Integer.MAX_VALUE
                if (currentIndex < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                // The source element is pulled only here, so hasNext() never invokes the
                // transformer.
                return (R) transformer.invoke(currentIndex, iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
