/*
 * Singleton sequence with no elements: iteration yields nothing at once, and drop or take with any
 * count returns this same shared instance.
 */
package o;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

final class EmptyRegistry implements DropTakeSequence {
    public static final EmptyRegistry INSTANCE = new EmptyRegistry();

    private EmptyRegistry() {
    }

    @Override
    public Iterator iterator() {
        return (Iterator) EmptyIterator.INSTANCE;
    }

    @Override
    public Sequence drop(int i) {
        // The count is not read, negative values included; instance() and getInstance() both
        // return INSTANCE.
        return (Sequence) instance();
    }

    @Override
    public Sequence take(int i) {
        return (Sequence) getInstance();
    }

    public static EmptyRegistry getInstance() {
        return INSTANCE;
    }

    public static EmptyRegistry instance() {
        return INSTANCE;
    }
}
