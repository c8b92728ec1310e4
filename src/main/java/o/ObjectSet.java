/*
 * Hash set of non-null objects kept in a power-of-two array, where each item's probe starts at a
 * scrambled hash masked to the table size. add grows the table to double capacity once size
 * reaches threshold. remove calls shiftKeys so no probe run is ever broken by a hole. table, mask
 * and threshold are replaced together on growth, and getTable exposes the live array.
 */
package o;

/**
 * An unordered set of non-null objects using open addressing with linear probing.
 * Removal uses backward shifting instead of delete markers.
 */
public final class ObjectSet {
	int size;

	final float loadFactor;
	int mask;
	/**
	 * Equals capacity times loadFactor; with the defaults, 16 * 0.75 = 12, so the twelfth add
	 * doubles the table to 32.
	 */
	int threshold;

	Object[] table;

	public ObjectSet () {
		this(16, 0.75f);
	}

	public int size() {
		return size;
	}

	public boolean remove (Object item) {
		final Object[] table = this.table;
		final int mask = this.mask;
		// Calling hashCode here means a null item throws NullPointerException.
		int index = hash(item.hashCode()) & mask;
		Object key = table[index];
		// An empty first slot proves absence, because removal never leaves a gap inside a probe
		// run.
		if (key == null) {
			return false;
		}
		if (key.equals(item)) {
			return shiftKeys(index, table, mask);
		}
		// The loop ends only on a match or a null slot, so it relies on the table never filling,
		// which holds while loadFactor is below 1.
		while (true) {
			index = (index + 1) & mask;
			key = table[index];
			if (key == null) {
				return false;
			} else if (key.equals(item)) {
				return shiftKeys(index, table, mask);
			}
		}
	}

	public boolean add (Object item) {
		final Object[] table = this.table;
		final int mask = this.mask;
		int index = hash(item.hashCode()) & mask;
		Object key = table[index];
		if (key != null) {
			if (key.equals(item)) {
				return false;
			}
			while (true) {
				index = (index + 1) & mask;
				key = table[index];
				if (key == null) {
					break;
				} else if (key.equals(item)) {
					return false;
				}
			}
		}

		// index is now the first empty slot after the item's probe run, which keeps the run
		// contiguous.
		table[index] = item;
		// size is counted before the check, so the insert that reaches threshold triggers growth
		// at once.
		if (++size >= threshold) {
			rehash();
		}
		return true;
	}

	public ObjectSet (int initialCapacity, float loadFactor) {
		this.loadFactor = loadFactor;

		int tableSize = PowerOfTwoUtils.nextPowerOfTwo(initialCapacity);
		// mask works as a modulus only because tableSize is a power of two.
		mask = tableSize - 1;
		threshold = (int)(tableSize * loadFactor);
		table = new Object[tableSize];
	}

	void rehash() {
		final Object[] oldTable = table;
		final int oldCapacity = oldTable.length;
		final int newCapacity = oldCapacity << 1;
		final int newMask = newCapacity - 1;
		final Object[] newTable = new Object[newCapacity];
		// Walks the old array downward and counts down the n live keys, so it stops right after
		// the last one instead of scanning every slot.
		for (int i = oldCapacity, n = size; n != 0; n--) {
			Object key;
			while ((key = oldTable[--i]) == null) {
				// Search for next non-empty key
			}
			// Keys are already distinct, so they are placed without equals checks.
			int index = hash(key.hashCode()) & newMask;
			if (newTable[index] != null) {
				while (true) {
					index = (index + 1) & newMask;
					if (newTable[index] == null) {
						break;
					}
				}
			}
			newTable[index] = key;
		}
		mask = newMask;
		threshold = (int)(newCapacity * loadFactor);
		table = newTable;
	}

	boolean shiftKeys(int slot, final Object[] table, final int mask) {
		// The caller has already found the key at slot, so size drops before the gap is closed.
		size--;
		while (true) {
			int next = slot + 1;
			while (true) {
				next &= mask;
				Object key = table[next];
				if (key == null) {
					table[slot] = null;
					return true;
				}
				int home = hash(key.hashCode()) & mask;
				// Move the key into the gap unless its home slot lies cyclically between the gap and its position
				if (slot <= next ? slot >= home || home > next : slot >= home && home > next) {
					table[slot] = key;
					slot = next;
					break;
				}
				// The mask at the top of the loop wraps next back to 0 past the end.
				next++;
			}
		}
	}

	/**
	 * Returns the live backing array rather than a copy, with null in empty slots.
	 */
	public Object[] getTable() {
		return table;
	}

	static int hash(int iden) {
		// Multiplying spreads the bits upward, and xoring the high half down makes the low bits
		// kept by mask depend on the whole hash.
		iden *= 0x9e3779b9;
		iden ^= iden >>> 16;
		return iden;
	}
}
