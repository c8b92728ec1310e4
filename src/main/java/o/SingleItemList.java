/*
 * Implements an immutable list that always holds exactly one element; the static of factories pass
 * that element through Checks.elementNotNull at index 0 before construction. Reads are answered
 * straight from the single field: size is fixed at 1, index checks use a bound of 1, and equals
 * and hashCode follow the java.util.List rules for a one-element list. Two inner classes iterate
 * by reading the enclosing list's element. One is a list iterator whose cursor is 0 before the
 * element and 1 after it, and the other is a spliterator that hands the element out once and never
 * splits. Mutators and several views are passed on to ImmutableList's default methods.
 */
package o;

import com.hivemq.client.internal.util.Checks;
import com.hivemq.client.internal.util.collections.ImmutableList;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.function.UnaryOperator;

class SingleItemList<E> implements ImmutableList<E> {
    /**
     * The only element; indexOf, equals and hashCode call methods on it directly, so they depend
     * on the factories having checked it.
     */
    private final E item;

    /**
     * Static accessor that reads another instance's element directly, without going through get
     * and its index check.
     */
    static Object itemOf(SingleItemList list) {
        return list.item;
    }

    @Override 
    public ImmutableList.ImmutableListIterator<E> listIterator(int index) {
        return readOnlyListIterator(index);
    }

    static <E> ImmutableList<E> of(E item) {
        return of(item, "Immutable list");
    }

    static <E> ImmutableList<E> of(E item, String name) {
        // The element is checked here as index 0 under the given name; the package-private
        // constructor below does no check of its own.
        return new SingleItemList<>(Checks.elementNotNull(item, name, 0));
    }

    SingleItemList(E item) {
        this.item = item;
    }

    @Override 
    public E get(int index) {
        // Passes bound 1, the list size, so index 0 is the only index that reaches the return.
        Checks.index(index, 1);
        return this.item;
    }

    @Override 
    public Object[] toArray() {
        return new Object[]{this.item};
    }

    @Override 
    public <T> T[] toArray(T[] a) {
        Checks.notNull(a, "Array");
        // Follows the Collection.toArray contract. An empty array is replaced by a new one-slot
        // array of the same component type. In a longer array, the slot after the element is
        // nulled as a terminator, so a String[3] comes back as [item, null, old third value].
        if (a.length < 1) {
            a = (T[]) Array.newInstance(a.getClass().getComponentType(), 1);
        } else if (a.length > 1) {
            a[1] = null;
        }
        ((Object[]) a)[0] = this.item;
        return a;
    }

    @Override 
    public int indexOf(Object o) {
        // Uses the stored element's equals, so a null argument simply gives -1.
        return this.item.equals(o) ? 0 : -1;
    }

    @Override 
    public int lastIndexOf(Object o) {
        // With one element, the first and last match are the same position.
        return indexOf(o);
    }

    public ImmutableList.ImmutableListIterator<E> readOnlyListIterator(int index) {
        // Checks.cursorIndex with size 1 validates the start cursor, which for this list is 0
        // (before the element) or 1 (after it).
        return new SingleItemIterator(Checks.cursorIndex(index, 1));
    }

    @Override 
    public Spliterator<E> spliterator() {
        // The byte argument only selects the package-private constructor, which delegates to the
        // private one.
        return new SingleItemSpliterator((byte) 0);
    }

    @Override 
    public void forEach(java.util.function.Consumer<? super E> action) {
        Checks.notNull(action, "Consumer");
        action.accept(this.item);
    }

    @Override 
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        return readOnlySubList(fromIndex, toIndex);
    }

    public ImmutableList<E> readOnlySubList(int fromIndex, int toIndex) {
        Checks.indexRange(fromIndex, toIndex, 1);
        // Example: (0,0) yields an empty list, and (0,1) returns this same instance, because the
        // only non-empty range covers the whole list.
        return toIndex == fromIndex ? ImmutableList.of() : this;
    }

    @Override 
    public boolean equals(Object o) {
        // Equal to any List implementation, not only this class, provided it has size 1 and its
        // element equals this element.
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        List<?> other = (List) o;
        if (other.size() != 1 || !this.item.equals(other.get(0))) {
            z = false;
        }
        return z;
    }

    @Override 
    public int hashCode() {
        // Matches the List.hashCode formula 31*1 + h for one element; an element hashing to 5
        // gives 36, the same value an ArrayList holding it would give.
        return this.item.hashCode() + 31;
    }

    @Override 
    public String toString() {
        return new StringBuilder("[").append(this.item).append("]").toString();
    }

    public ImmutableList.ImmutableListIterator<E> listIteratorView() {
        return ImmutableList.super.iterator();
    }

    public ImmutableList<E> reversed() {
        return ImmutableList.super.trim();
    }

    /**
     * This and the other mutators below forward to ImmutableList's default methods rather than
     * touching the element.
     */
    @Override 
    public void add(int index, Object oe) {
        ImmutableList.super.add(index, (E) oe);
    }

    @Override 
    public boolean add(Object oe) {
        return ImmutableList.super.add((E) oe);
    }

    @Override 
    public boolean addAll(int index, Collection ce) {
        return ImmutableList.super.addAll(index, ce);
    }

    @Override 
    public boolean addAll(Collection ce) {
        return ImmutableList.super.addAll(ce);
    }

    @Override 
    public void clear() {
        ImmutableList.super.clear();
    }

    @Override 
    public boolean contains(Object oe) {
        return ImmutableList.super.contains(oe);
    }

    @Override 
    public boolean containsAll(Collection ce) {
        return ImmutableList.super.containsAll(ce);
    }

    @Override 
    public boolean isEmpty() {
        return ImmutableList.super.isEmpty();
    }

    @Override 
    public ImmutableList.ImmutableListIterator<E> iterator() {
        return ImmutableList.super.iterator();
    }

    @Override 
    public ImmutableList.ImmutableListIterator<E> listIterator() {
        return ImmutableList.super.listIterator();
    }

    @Override 
    public E remove(int index) {
        return ImmutableList.super.remove(index);
    }

    @Override 
    public boolean remove(Object oe) {
        return ImmutableList.super.remove(oe);
    }

    @Override 
    public boolean removeAll(Collection ce) {
        return ImmutableList.super.removeAll(ce);
    }

    @Override 
    public boolean removeIf(java.util.function.Predicate filter) {
        return ImmutableList.super.removeIf(filter);
    }

    @Override 
    public void replaceAll(UnaryOperator operator) {
        ImmutableList.super.replaceAll(operator);
    }

    @Override 
    public boolean retainAll(Collection ce) {
        return ImmutableList.super.retainAll(ce);
    }

    @Override 
    public E set(int index, Object oe) {
        return ImmutableList.super.set(index, (E) oe);
    }

    @Override 
    public int size() {
        return 1;
    }

    @Override 
    public void sort(Comparator comparator) {
        ImmutableList.super.sort(comparator);
    }

    public ImmutableList.ImmutableListIterator<E> reverseListIterator() {
        return ImmutableList.super.listIterator();
    }

    /**
     * next moves the cursor from 0 to 1 and previous moves it back; both return the enclosing
     * list's single element.
     */
    class SingleItemIterator implements ImmutableList.ImmutableListIterator<E> {
        private int index;

        SingleItemIterator(int index) {
            this.index = index;
        }

        @Override 
        public boolean hasNext() {
            return this.index == 0;
        }

        @Override 
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            this.index = 1;
            return (E) SingleItemList.this.item;
        }

        @Override 
        public int nextIndex() {
            return this.index;
        }

        @Override 
        public boolean hasPrevious() {
            return this.index == 1;
        }

        @Override 
        public E previous() {
            if (!hasPrevious()) {
                throw new NoSuchElementException();
            }
            this.index = 0;
            return (E) SingleItemList.this.item;
        }

        @Override 
        public int previousIndex() {
            // Gives -1 at the start and 0 after the element, as ListIterator requires.
            return this.index - 1;
        }

        @Override 
        public void forEachRemaining(java.util.function.Consumer<? super E> consumer) {
            Checks.notNull(consumer, "Consumer");
            // Consumes the element only while the cursor is still at 0, so after next it does
            // nothing.
            if (hasNext()) {
                consumer.accept(next());
            }
        }

        @Override 
        public void add(Object oe) {
            ImmutableList.ImmutableListIterator.super.add((E) oe);
        }

        @Override 
        public void remove() {
            ImmutableList.ImmutableListIterator.super.remove();
        }

        @Override 
        public void set(Object oe) {
            ImmutableList.ImmutableListIterator.super.set((E) oe);
        }
    }

    /**
     * Single-shot spliterator: remaining is 1 until the element has been delivered and 0
     * afterwards, and it also serves as the exact size.
     */
    class SingleItemSpliterator implements Spliterator<E> {
        private int remaining;

        private SingleItemSpliterator() {
            this.remaining = 1;
        }

        @Override 
        public boolean tryAdvance(java.util.function.Consumer<? super E> action) {
            Checks.notNull(action, "Consumer");
            if (this.remaining != 1) {
                return false;
            }
            action.accept(SingleItemList.this.item);
            this.remaining = 0;
            return true;
        }

        @Override 
        public Spliterator<E> trySplit() {
            // Returning null means the work is never divided; a single element cannot be split.
            return null;
        }

        @Override 
        public long estimateSize() {
            return this.remaining;
        }

        @Override 
        public long getExactSizeIfKnown() {
            return this.remaining;
        }

        @Override 
        public void forEachRemaining(java.util.function.Consumer<? super E> action) {
            Checks.notNull(action, "Consumer");
            // At most one element is left, so one tryAdvance covers everything that remains.
            tryAdvance(action);
        }

        @Override 
        public int characteristics() {
            return 17745;
        }

        SingleItemSpliterator(byte b) {
            this();
        }
    }
}
