/*
 * Lazy mapping view over another sequence: nothing is transformed until iteration, and each
 * element passes through the transformer when next is called on an iterator. Every call to
 * iterator() opens a new iterator on the source, so the view can be iterated again if the source
 * allows it. flatten hands the same source and transformer to a FlatteningSequence, which maps
 * each element and then expands it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.FlatteningSequence;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements Sequence<R> {
    private final Sequence<T> sequence;
    private final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        // The raw casts drop the wildcard bounds so the fields can be stored as Sequence<T> and
        // Function1<T, R>.
        this.sequence = (Sequence) sequence;
        this.transformer = (Function1) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        final class SequenceIterator implements Iterator<R>, KMappedMarker {
            private final Iterator<T> sourceIterator = TransformingSequence.getSequence(TransformingSequence.this).iterator();

            SequenceIterator() {
            }

            @Override
            public R next() {
                // The transformer runs on every call with no caching; an exhausted source throws
                // from sourceIterator.next before the transformer is invoked.
                return (R) TransformingSequence.getTransformer(TransformingSequence.this).invoke(sourceIterator.next());
            }

            @Override
            public boolean hasNext() {
                return sourceIterator.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new SequenceIterator();
    }

    public final <E> Sequence<E> flatten(Function1<? super R, ? extends Iterator<? extends E>> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        return (Sequence) new FlatteningSequence(sequence, transformer, iterator);
    }

    public static final Sequence getSequence(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    public static final Function1 getTransformer(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }
}
