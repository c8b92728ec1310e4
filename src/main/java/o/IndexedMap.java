/*
 * Implements a map as one flat array of alternating key and value slots in insertion order, so
 * entries can be reached by position as well as by key. Key lookups scan the pairs in turn with
 * equals, with no hashing, so they cost time in proportion to size. The entry set, its iterator
 * and each entry view hold no copies: they read and write positions live through keyAt, valueAt,
 * setValueAt and removeAt. AbstractMap builds the remaining views, equals and hashCode on top of
 * that entry set. count is the number of pairs in use, and slots past 2 * count are spare
 * capacity.
 */
package o;

import java.util.Objects;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class IndexedMap<K, V> extends AbstractMap<K, V>
        implements Cloneable {
    /**
     * The key of pair i sits at slot 2i and its value at 2i + 1. This is null until the first
     * insert and again after clear.
     */
    private Object[] entries;
    /**
     * Number of pairs in use, not array slots; slot bounds are count << 1.
     */
    int count;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public static <K, V> IndexedMap<K, V> create() {
        return new IndexedMap<K, V>();
    }


    @Override
    public final int size() {
        return count;
    }

    /**
     * An out-of-range index yields null instead of throwing, which looks the same as a stored null
     * key. For example, index 3 reads slot 6.
     */
    public final K keyAt(int index) {
        K obj;
        if (index < 0 || index >= count) {
            obj = null;
        } else {
            obj = (K) entries[index << 1];
        }
        return obj;
    }

    public final V valueAt(int index) {
        V obj;
        if (index < 0 || index >= count) {
            obj = null;
        } else {
            obj = valueAtRaw((index << 1)+1);
        }

        return obj;
    }

    /**
     * Writes a whole pair at a position, growing the array as needed, and returns the value that
     * was there before.
     */
    public final V insertAt(int index, K key, V value) {
        if (index < 0) {
            throw new IndexOutOfBoundsException();
        }
        // ensureCapacity counts pairs, so asking for index + 1 pairs guarantees that slots 2 *
        // index and 2 * index + 1 exist.
        ensureCapacity(index+1);
        index = index << 1;
        // The old value is read before the overwrite; a never-used slot gives null.
        V oldValue = valueAtRaw(index+1);
        setRaw(index, key, value);
        // Writing at position count appends one pair. Writing further out raises count to index +
        // 1 and leaves the pairs in between null.
        if ((index >> 1) >= count) {
            count = (index >> 1) + 1;
        }
        return oldValue;
    }

    /**
     * Unlike insertAt, this only accepts positions already in use, and it leaves the key
     * untouched.
     */
    public final V setValueAt(int index, V value) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException();
        }
        int offset = ((index << 1) + 1);
        V oldValue = valueAtRaw(offset);
        entries[offset] = value;
        return oldValue;
    }

    /**
     * An out-of-range position fails removeRaw's range check and returns null.
     */
    public final V removeAt(int index) {
        return removeRaw(index << 1);
    }

    @Override
    public final boolean containsKey(Object key) {
        // -2 is indexOfKey's not-found sentinel.
        return -2 != indexOfKey(key);
    }

    public final int indexOf(K key) {
        // The shift turns a slot number into a position, and the sentinel -2 >> 1 becomes -1 for a
        // missing key.
        return indexOfKey(key) >> 1;
    }

    @Override
    public final V get(Object key) {
        // For a missing key, -2 + 1 = -1, which valueAtRaw maps to null, so an absent key and a
        // null value look the same here.
        return valueAtRaw(indexOfKey(key) + 1);
    }

    @Override
    public final V put(K key, V value) {
        // An existing key keeps its position and only its value is replaced; a new key is appended
        // at position count.
        int index = indexOf(key);
        if (index == -1) {
            index = count;
        }
        return insertAt(index, key, value);
    }

    @Override
    public final V remove(Object key) {
        // For a missing key, removeRaw(-2) fails its range check and returns null.
        return removeRaw(indexOfKey(key));
    }

    /**
     * Takes a pair count. Growth is about 1.5 times the current slot count, rounded up to even, or
     * exactly what is needed if that is larger. From an empty map, asking for 1 pair gives 3 * 0 +
     * 1 = 1, rounded to 2 slots. With 4 slots, asking for 3 pairs needs 6 slots; 3 * 2 + 1 = 7
     * rounds to 8, and 8 is used.
     */
    public final void ensureCapacity(int minCapacity) {
        if (minCapacity < 0) {
            throw new IndexOutOfBoundsException();
        }
        Object[] objectArray = entries;
        int requiredCapacity = minCapacity << 1;

        int currentCapacity = objectArray == null ? 0 : objectArray.length;

        if (requiredCapacity > currentCapacity) {
            int newCapacity = 3 * (currentCapacity / 2) + 1;
            // Make sure array length is even
            if (newCapacity % 2 != 0) {
                newCapacity++;
            }
            if (newCapacity < requiredCapacity) {
                newCapacity = requiredCapacity;
            }
            resizeArray(newCapacity);
        }
    }

    private void resizeArray(int newCapacity) {
        if (newCapacity == 0) {
            this.entries = null;
            return;
        }
        int count = this.count;
        Object[] oldArray = this.entries;
        // A same-size resize of an array in use has nothing to do.
        if (count != 0 && newCapacity == oldArray.length) {
            return;
        }
        Object[] newArray = new Object[newCapacity];
        if (count != 0) {
            // Only the pairs in use are copied; spare slots start null in the new array.
            System.arraycopy(oldArray, 0, newArray, 0, count << 1);
        }
        this.entries = newArray;
    }

    private void setRaw(int index, K key, V value) {
        Object[] _entries = entries;
        _entries[index] = key;
        _entries[index+1] = value;
    }

    /**
     * A negative index stands for not found and yields null instead of an array error.
     */
    private V valueAtRaw(int index) {
        return index < 0 ? null : (V) entries[index];
    }

    /**
     * Returns the even slot holding the key, or -2. A null key matches a null slot, and the scan
     * stops at the first match.
     */
    private int indexOfKey(Object key) {
        int count = this.count << 1;
        int entryIndex = 0;
        Object[] array = this.entries;
        while (entryIndex < count) {
            Object value = array[entryIndex];
            if (key == null ? value == null : key.equals(value)) {
                return entryIndex;
            }
            entryIndex += 2;
        }
        return -2;
    }

    /**
     * index is a key slot, so it is even. Anything outside the used slots returns null and changes
     * nothing.
     */
    private V removeRaw (int index) {
        V oldValue;
        int endOffset = count << 1;
        if (index >= 0 && index < endOffset) {
            oldValue = valueAtRaw(index+1);
            Object[] _entries = entries;
            // This is the number of slots after the removed pair. With count 3, removing slot 0
            // gives 6 - 0 - 2 = 4, so slots 2 to 5 shift down to 0 to 3.
            int distToMove = endOffset - index - 2;
            if (distToMove != 0) {
                System.arraycopy(_entries, index + 2, _entries, index, distToMove);
            }
            count--;
            // The old last pair is now a duplicate, so it is cleared to keep slots past count
            // empty and to drop the references.
            entries[endOffset-2] = null;
            entries[endOffset-1] = null;
        } else {
            oldValue = null;
        }
        return oldValue;
    }

    @Override
    public void clear() {
        // Dropping the array, not just resetting count, means the next insert grows again from
        // zero capacity.
        count = 0;
        entries = null;
    }

    @Override
    public final boolean containsValue(Object value) {
        // Values sit at odd slots, so the scan starts at 1 and steps by 2.
        int count = this.count << 1;
        Object[] array = this.entries;
        int i1 = 1;
        while (i1 < count) {
            Object value2 = array[i1];
            if (value == null ? value2 == null : value.equals(value2)) {
                return true;
            }
            i1 += 2;
        }
        return false;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return new EntrySet();
    }

    /**
     * super.clone copies count and the array reference, so a fresh array of the same length is
     * made; later writes to either map then leave the other alone. The keys and values themselves
     * are still shared.
     */
    public IndexedMap<K, V> copy() {
        try {
            IndexedMap<K, V> result = (IndexedMap<K, V>) super.clone();
            Object[] array = entries;
            if (array != null) {
                int length = array.length;
                System.arraycopy(array, 0, result.entries = new Object[length], 0, length);
            }
            return result;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public IndexedMap() {
    }

    /**
     * A positional view, not a snapshot. After a removal shifts pairs down, it reads whatever pair
     * now sits at its position. Past the end, the getters return null and setValue throws.
     */
    final class EntryView implements Map.Entry<K, V> {
        private int index;

        EntryView(int position) {
            index = position;
        }

        @Override
        public K getKey() {
            return IndexedMap.this.keyAt(index);
        }

        @Override
        public V getValue() {
            return IndexedMap.this.valueAt(index);
        }

        @Override
        public V setValue(V value) {
            return IndexedMap.this.setValueAt(index, value);
        }

        @Override
        public int hashCode() {
            K key = getKey();
            V value = getValue();
            // This is the Map.Entry hash rule: the key hash XOR the value hash, with null counting
            // as 0.
            return (key != null ? key.hashCode() : 0) ^ (value != null ? value.hashCode() : 0);
        }

        @Override
        public boolean equals(Object rhs) {
            /* Compare the object identity. */
            if (this == rhs) {
                return true;
            }
            if (!(rhs instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> rhsEntry = (Map.Entry<?, ?>) rhs;

            return (Objects.equals(getKey(), rhsEntry.getKey()) && Objects.equals(getValue(), rhsEntry.getValue()));
        }
    }

    /**
     * position is the index of the entry next returns. removed blocks a second remove before the
     * next call to next.
     */
    final class EntryIterator implements Iterator {
        private int position;
        private boolean removed;

        @Override
        public final Object next() {
            return nextEntry();
        }

        @Override
        public final boolean hasNext() {
            return position < IndexedMap.this.count;
        }

        public Entry<K, V> nextEntry() {
            if (position == IndexedMap.this.count) {
                throw new NoSuchElementException();
            }
            position++;
            removed = false;
            return new EntryView(position - 1);
        }

        @Override
        public void remove() {
            // Calling remove before any next, or twice in a row, throws.
            if (removed || position - 1 < 0) {
                throw new IllegalArgumentException();
            }
            IndexedMap.this.removeAt(position - 1);
            // Removal shifted the following pair into position - 1, so stepping back keeps it from
            // being skipped.
            position--;
            removed = true;
        }
    }

    final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            // Reads count live, so the size follows changes made through the map or the iterator.
            return IndexedMap.this.count;
        }
    }
}
