/*
 * Provides one shared ImmutableList with no elements, which answers every query with the empty
 * result: size 0, index -1, an empty array and "[]". Iteration goes through a shared EmptyIterator
 * and a shared EmptySpliterator. The standard List entry points route to this class's own methods:
 * iterator() to cursor(), listIterator() to startCursor(), listIterator(int) to cursorAt() and
 * subList() to slice(). cursor() and startCursor() then defer to ImmutableList's default
 * iterator() and listIterator(). Mutators and several queries delegate straight to the
 * ImmutableList defaults.
 */
package app;

import com.hivemq.client.internal.util.Checks;
import com.hivemq.client.internal.util.collections.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.function.UnaryOperator;

class EmptyList implements ImmutableList<Object> {
    /**
     * One instance serves every element type; instance() hands it out under an unchecked cast,
     * which holds because no element is ever stored or returned.
     */
    private static final EmptyList INSTANCE = new EmptyList();
    /**
     * Returned by toArray() itself; a zero-length array has no slot a caller could write into, so
     * one array can be shared.
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    static <E> ImmutableList<E> instance() {
        return (ImmutableList<E>) INSTANCE;
    }

    /**
     * Private so that INSTANCE stays the only EmptyList; equals() still matches other empty lists.
     */
    private EmptyList() {
    }

    @Override
    public Object get(int i) {
        // Every index is out of range when the size is 0, so no bounds check is needed before
        // throwing.
        throw new IndexOutOfBoundsException("Empty list");
    }

    @Override
    public int indexOf(Object obj) {
        // -1 is the List convention for not found, and it holds for any obj, including null.
        return -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        return -1;
    }

    @Override
    public boolean contains(Object obj) {
        // Left to the ImmutableList default, unlike indexOf, which is hard-coded here.
        return ImmutableList.super.contains(obj);
    }

    @Override
    public boolean isEmpty() {
        return ImmutableList.super.isEmpty();
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return ImmutableList.super.containsAll(collection);
    }

    @Override
    public Object[] toArray() {
        return EMPTY_ARRAY;
    }

    @Override
    public <T> T[] toArray(T[] array) {
        // A null array is rejected even though there is nothing to copy.
        Intrinsics.checkNotNull(array, "Array");
        // Per Collection.toArray(T[]), when the array is longer than the collection, the slot
        // right after the last element is set to null; with size 0 that is index 0, so {a, b, c}
        // comes back as {null, b, c}.
        if (array.length > 0) {
            array[0] = null;
        }
        // The caller's array is returned even at length 0, since it already has room for zero
        // elements.
        return array;
    }

    public ImmutableList.ImmutableListIterator<Object> cursorAt(int i) {
        // The index is checked against size 0 before the shared iterator, which always sits at
        // position 0, is returned.
        Checks.cursorIndex(i, 0);
        return EmptyIterator.instance();
    }

    /**
     * Cursor over no elements: it sits before index 0, so nextIndex() is 0 and previousIndex() is
     * -1, and both next() and previous() throw NoSuchElementException.
     */
    static class EmptyIterator implements ImmutableList.ImmutableListIterator<Object> {
        private static final EmptyIterator INSTANCE = new EmptyIterator();

        static <E> ImmutableList.ImmutableListIterator<E> instance() {
            return (ImmutableList.ImmutableListIterator<E>) INSTANCE;
        }

        private EmptyIterator() {
        }

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public int nextIndex() {
            return 0;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }

        @Override
        public boolean hasPrevious() {
            return false;
        }

        @Override
        public int previousIndex() {
            return -1;
        }

        @Override
        public Object previous() {
            throw new NoSuchElementException();
        }

        @Override
        public void set(Object obj) {
            // set, remove and add are left to the interface defaults.
            ImmutableList.ImmutableListIterator.super.set(obj);
        }

        @Override
        public void remove() {
            ImmutableList.ImmutableListIterator.super.remove();
        }

        @Override
        public void add(Object obj) {
            ImmutableList.ImmutableListIterator.super.add(obj);
        }

        @Override
        public void forEachRemaining(java.util.function.Consumer<? super Object> consumer) {
            // Nothing remains to visit, so the consumer is only null-checked and never called.
            Intrinsics.checkNotNull(consumer, "Consumer");
        }
    }

    @Override
    public int size() {
        return 0;
    }

    public ImmutableList.ImmutableListIterator<Object> cursor() {
        // iterator() below routes here, so changing this changes iteration for every caller of
        // iterator().
        return ImmutableList.super.iterator();
    }

    public ImmutableList.ImmutableListIterator<Object> startCursor() {
        return ImmutableList.super.listIterator();
    }

    public ImmutableList<Object> slice(int i, int i2) {
        // Only the range check can fail; any in-range slice of an empty list is empty, so the list
        // itself is returned.
        Checks.indexRange(i, i2, 0);
        return this;
    }

    @Override
    public ImmutableList<Object> trim() {
        return ImmutableList.super.trim();
    }

    /**
     * This and the mutators below delegate to the ImmutableList defaults; this class holds no
     * state for them to change.
     */
    @Override
    public boolean add(Object obj) {
        return ImmutableList.super.add(obj);
    }

    @Override
    public void add(int i, Object obj) {
        ImmutableList.super.add(i, obj);
    }

    @Override
    public boolean remove(Object obj) {
        return ImmutableList.super.remove(obj);
    }

    @Override
    public boolean addAll(Collection<? extends Object> collection) {
        return ImmutableList.super.addAll(collection);
    }

    @Override
    public boolean addAll(int i, Collection<? extends Object> collection) {
        return ImmutableList.super.addAll(i, collection);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return ImmutableList.super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return ImmutableList.super.retainAll(collection);
    }

    @Override
    public void clear() {
        ImmutableList.super.clear();
    }

    @Override
    public Object set(int i, Object obj) {
        return ImmutableList.super.set(i, obj);
    }

    @Override
    public Object remove(int i) {
        return ImmutableList.super.remove(i);
    }

    @Override
    public Spliterator<Object> spliterator() {
        // Returns the shared EmptySpliterator, so streams over this list see zero elements.
        return EmptySpliterator.instance();
    }

    @Override
    public void sort(Comparator<? super Object> comparator) {
        ImmutableList.super.sort(comparator);
    }

    @Override
    public boolean removeIf(java.util.function.Predicate<? super Object> predicate) {
        return ImmutableList.super.removeIf(predicate);
    }

    @Override
    public void replaceAll(UnaryOperator<Object> unaryOperator) {
        ImmutableList.super.replaceAll(unaryOperator);
    }

    @Override
    public void forEach(java.util.function.Consumer<? super Object> consumer) {
        // A null consumer is rejected; otherwise there is nothing to pass to it.
        Intrinsics.checkNotNull(consumer, "Consumer");
    }

    @Override
    public boolean equals(Object obj) {
        // Follows the List contract: equal to itself and to any List of size 0, whatever that
        // list's class.
        return this == obj || ((obj instanceof List) && ((List) obj).size() == 0);
    }

    @Override
    public int hashCode() {
        // List.hashCode starts from 1 and folds in each element, so an empty list always hashes to
        // 1, which keeps it consistent with equals.
        return 1;
    }

    @Override
    public ImmutableList<Object> subList(int i, int i2) {
        // Delegates to slice, so subList gets the same range check and returns this list.
        return slice(i, i2);
    }

    @Override
    public ImmutableList.ImmutableListIterator<Object> listIterator(int i) {
        return cursorAt(i);
    }

    @Override
    public ImmutableList.ImmutableListIterator<Object> listIterator() {
        return startCursor();
    }

    @Override
    public ImmutableList.ImmutableListIterator<Object> iterator() {
        return cursor();
    }

    static class EmptySpliterator implements Spliterator<Object> {
        private static final EmptySpliterator INSTANCE = new EmptySpliterator();

        static <E> Spliterator<E> instance() {
            return (Spliterator<E>) INSTANCE;
        }

        private EmptySpliterator() {
        }

        @Override
        public Spliterator<Object> trySplit() {
            // null tells callers that this spliterator cannot be split, which fits a source with
            // zero elements.
            return null;
        }

        @Override
        public boolean tryAdvance(java.util.function.Consumer<? super Object> consumer) {
            Intrinsics.checkNotNull(consumer, "Consumer");
            // After the null check, reports that no element was advanced.
            return false;
        }

        @Override
        public void forEachRemaining(java.util.function.Consumer<? super Object> consumer) {
            Intrinsics.checkNotNull(consumer, "Consumer");
        }

        @Override
        public long estimateSize() {
            return 0;
        }

        @Override
        public long getExactSizeIfKnown() {
            return 0;
        }

        // DISTINCT | ORDERED | SIZED | NONNULL | IMMUTABLE | SUBSIZED
        @Override
        public int characteristics() {
            return 17745;
        }
    }

    @Override
    public String toString() {
        return "[]";
    }
}
