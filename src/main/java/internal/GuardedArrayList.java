/*
 * Array-backed list used as a protobuf ProtobufList, with one shared frozen empty instance and
 * copies made at a chosen capacity. Every write first calls ensureMutable and bumps modCount.
 * count is the logical size and is kept apart from the array length; a full array grows to one and
 * a half times its size plus one.
 */
package internal;

import com.google.protobuf.Internal;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GuardedArrayList<E> extends GuardedList<E> implements RandomAccess {

	/**
	 * One instance serves every element type; empty() hands it out after the static block has
	 * called makeImmutable on it.
	 */
	private static final GuardedArrayList<Object> EMPTY;
	static {
		EMPTY = new GuardedArrayList<>(new Object[0], 0);
		EMPTY.makeImmutable();
	}

	private E[] elements;
	private int count;

	@SuppressWarnings("unchecked")
	public static <E> GuardedArrayList<E> empty() {
		return (GuardedArrayList<E>) GuardedArrayList.EMPTY;
	}

	GuardedArrayList() {
		// A new list starts with room for ten elements.
		this(newArray(10), 0);
	}

	private GuardedArrayList(final E[] elements, final int size) {
		this.elements = elements;
		this.count = size;
	}

	@Override
    public final Internal.ProtobufList mutableCopyWithCapacity(final int capacity) {
        return copyWithCapacity(capacity);
    }

    public final GuardedArrayList<E> copyWithCapacity(final int minimumCapacity) {
		// The capacity must fit the current elements; Arrays.copyOf pads the extra slots with
		// null.
		if (minimumCapacity < this.count) {
			throw new IllegalArgumentException();
		}
		return new GuardedArrayList<>(Arrays.copyOf(this.elements, minimumCapacity), this.count);
	}

	@Override
	public final boolean add(final E element) {
		ensureMutable();
		final int size = this.count;
		if (size == this.elements.length) {
			// Growth example: a full array of 10 becomes 16.
			this.elements = Arrays.copyOf(this.elements, (size * 3) / 2 + 1);
		}
		this.elements[this.count++] = element;
		++this.modCount;
		return true;
	}

	@Override
	public final void add(final int index, final E element) {
		ensureMutable();
		if (index < 0 || index > this.count) {
			throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
		}
		// With spare room, the elements from index onward shift right in place. Otherwise both
		// halves go into a larger array with a gap left at index. Example: count and capacity 10
		// with an insert at 3 gives new length 16; items 0 to 2 stay and items 3 to 9 move to 4 to
		// 10.
		if (this.count < this.elements.length) {
			final var array = this.elements;
			System.arraycopy(array, index, array, index + 1, this.count - index);
		} else {
			E[] newArray = GuardedArrayList.newArray((this.count * 3) / 2 + 1);
			System.arraycopy(this.elements, 0, newArray, 0, index);
			System.arraycopy(this.elements, index, newArray, index + 1, this.count - index);
			this.elements = newArray;
		}
		this.elements[index] = element;
		++this.count;
		++this.modCount;
	}

	@Override
	public final E get(final int index) {
		checkIndex(index);
		return this.elements[index];
	}

	@Override
	public final E remove(final int index) {
		ensureMutable();
		checkIndex(index);
		final var array = this.elements;
		final var result = array[index];
		// Removing the last element needs no shift.
		if (index < this.count - 1) {
			System.arraycopy(array, index + 1, array, index, this.count - index - 1);
		}
		--this.count;
		++this.modCount;
		return result;
	}

	@Override
	public final E set(final int index, final E element) {
		ensureMutable();
		checkIndex(index);
		final var array = this.elements;
		final var oldValue = array[index];
		array[index] = element;
		++this.modCount;
		return oldValue;
	}

	@Override
	public final int size() {
		return this.count;
	}

	private static <E> E[] newArray(final int size) {
		// A generic array cannot be created directly, so an Object array is cast; this works
		// because elements are only read back as E.
		return (E[]) new Object[size];
	}

	private void checkIndex(final int index) {
		if (index < 0 || index >= this.count) {
			throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
		}
	}

	private String outOfBoundsMessage(final int index) {
		return "Index:" + index + ", Size:" + this.count;
	}
}
