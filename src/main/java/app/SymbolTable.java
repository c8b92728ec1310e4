/*
 * Keeps a table of names as an int array of four-int slots plus a String array, split into
 * primary, secondary, tertiary and spill regions. A root instance made by create or createRandom
 * holds the current table state in an AtomicReference. fork builds a child that takes that state's
 * arrays by reference and starts marked shared. publish hands a child's state to its parent only
 * while the child is writable, and the parent swaps it in with compare-and-set. The count methods
 * and toString scan the regions for occupied slots.
 */
package app;

import com.fasterxml.jackson.core.JsonFactory;

import java.util.concurrent.atomic.AtomicReference;

public final class SymbolTable {
    /**
     * Null on a root; a forked child holds the root it came from.
     */
    private final SymbolTable parent;
    private final int seed;
    /**
     * Set only on a root and null on children, so fork and publishSnapshot work only when called
     * on a root.
     */
    private final AtomicReference<TableSnapshot> table;
    private int size;
    private int hashSize;
    private int secondaryStart;
    private int tertiaryStart;
    private int spillStart;
    private int[] entries;
    private String[] names;
    private int spillEnd;
    private int totalSize;
    /**
     * A child starts with true here, and isWritable is its negation. publish sets it to true again
     * after handing state to the parent.
     */
    private boolean shared;

    /**
     * Static readers of private state, used by TableSnapshot(SymbolTable) when it copies a table's
     * fields.
     */
    static int[] getEntries(SymbolTable symbolTable) {
        return symbolTable.entries;
    }

    static int getTotalSize(SymbolTable symbolTable) {
        return symbolTable.totalSize;
    }

    static int getSpillEnd(SymbolTable symbolTable) {
        return symbolTable.spillEnd;
    }

    private SymbolTable(int capacity, int seed) {
        this.parent = null;
        this.seed = seed;
        // Capacity is at least 16 and a power of two. (capacity - 1) & capacity is zero only for
        // powers of two, and other values are doubled up from 16; for example, 100 becomes 128 by
        // way of 16, 32, 64 and 128.
        if (capacity < 16) {
            capacity = 16;
        } else if ((capacity - 1 & capacity) != 0) {
            // round up to the next power of two
            int roundedCapacity = 16;
            while (roundedCapacity < capacity) {
                roundedCapacity += roundedCapacity;
            }
            capacity = roundedCapacity;
        }
        this.table = new AtomicReference<>(TableSnapshot.create(capacity));
    }

    private SymbolTable(SymbolTable parent, int seed, TableSnapshot snapshot) {
        this.parent = parent;
        this.seed = seed;
        this.table = null;
        this.size = snapshot.size;
        this.hashSize = snapshot.hashSize;
        // Region starts are derived from hashSize rather than copied: secondary begins at 4 *
        // hashSize ints and tertiary at 6 * hashSize, which is 256 and 384 for a hashSize of 64.
        this.secondaryStart = this.hashSize << 2;
        this.tertiaryStart = this.secondaryStart + (this.secondaryStart >> 1);
        this.spillStart = snapshot.spillStart;
        // The arrays are the snapshot's own, shared with the root and with every other child
        // forked from the same state.
        this.entries = snapshot.entries;
        this.names = snapshot.names;
        this.spillEnd = snapshot.spillEnd;
        this.totalSize = snapshot.totalSize;
        this.shared = true;
    }

    public static SymbolTable createRandom() {
        // Adds the high and low 32 bits of the current time to form the seed, and OR with 1 makes
        // it odd, so it is never zero.
        long currentTimeMillis = System.currentTimeMillis();
        return create((((int) currentTimeMillis) + ((int) (currentTimeMillis >>> 32))) | 1);
    }

    protected static SymbolTable create(int seed) {
        // Every table made this way starts with capacity 64.
        return new SymbolTable(64, seed);
    }

    public SymbolTable fork(int flags) {
        JsonFactory.Feature.INTERN_FIELD_NAMES.enabledIn(flags);
        JsonFactory.Feature.FAIL_ON_SYMBOL_HASH_OVERFLOW.enabledIn(flags);
        // The child gets whatever snapshot the root holds at the moment of the call.
        return new SymbolTable(this, this.seed, this.table.get());
    }

    public void publish() {
        // Has an effect only for a child whose shared flag is false. After publishing, the child
        // is marked shared again.
        if (this.parent != null && isWritable()) {
            this.parent.publishSnapshot(new TableSnapshot(this));
            this.shared = true;
        }
    }

    private void publishSnapshot(TableSnapshot snapshot) {
        int count = snapshot.size;
        TableSnapshot current = this.table.get();
        // A snapshot with the same size as the current one is not stored.
        if (count == current.size) {
            return;
        }
        // an oversized table is replaced by an empty one
        if (count > 6000) {
            // For example, a snapshot of size 6001 is not stored, and a new table of capacity 64
            // is offered instead.
            snapshot = TableSnapshot.create(64);
        }
        // If another thread replaced the table between get and this call, compareAndSet fails and
        // this snapshot is discarded.
        this.table.compareAndSet(current, snapshot);
    }

    public boolean isWritable() {
        return !this.shared;
    }

    public int countPrimary() {
        int count = 0;
        // A slot counts as occupied when its fourth int (offset 3) is non-zero. This scans the
        // hashSize primary slots in ints [0, 4 * hashSize).
        for (int index = 3; index < this.secondaryStart; index += 4) {
            if (this.entries[index] != 0) {
                count++;
            }
        }
        return count;
    }

    public int countSecondary() {
        int count = 0;
        // Secondary slots fill ints [4 * hashSize, 6 * hashSize), which is hashSize / 2 slots.
        for (int index = this.secondaryStart + 3; index < this.tertiaryStart; index += 4) {
            if (this.entries[index] != 0) {
                count++;
            }
        }
        return count;
    }

    public int countTertiary() {
        int count = 0;
        // Scans hashSize ints from the tertiary start, which is hashSize / 4 slots, ending at 7 *
        // hashSize where the spill region begins.
        for (int index = this.tertiaryStart + 3; index < this.tertiaryStart + 3 + this.hashSize; index += 4) {
            if (this.entries[index] != 0) {
                count++;
            }
        }
        return count;
    }

    public int getSpillCount() {
        // Spill slots start at 7 * hashSize, so the ints from that base to spillEnd, divided by 4,
        // give the slot count. In a new table spillEnd equals the base, so the count is 0.
        return (this.spillEnd - getSpillBase()) >> 2;
    }

    public int countTotal() {
        int count = 0;
        // Scans every slot in all 8 * hashSize ints. toString prints this next to the sum of the
        // four region counts.
        for (int index = 3; index < this.hashSize << 3; index += 4) {
            if (this.entries[index] != 0) {
                count++;
            }
        }
        return count;
    }

    @Override // java.lang.Object
    public String toString() {
        int countPrimary = countPrimary();
        int countSecondary = countSecondary();
        int countTertiary = countTertiary();
        int spillCount = getSpillCount();
        int countTotal = countTotal();
        return String.format("[%s: size=%d, hashSize=%d, %d/%d/%d/%d pri/sec/ter/spill (=%s), total:%d]", getClass().getName(), Integer.valueOf(this.size), Integer.valueOf(this.hashSize), Integer.valueOf(countPrimary), Integer.valueOf(countSecondary), Integer.valueOf(countTertiary), Integer.valueOf(spillCount), Integer.valueOf(countPrimary + countSecondary + countTertiary + spillCount), Integer.valueOf(countTotal));
    }

    private final int getSpillBase() {
        // This is 7 * hashSize, for example 448 for a hashSize of 64.
        return (this.hashSize << 3) - this.hashSize;
    }

    static int shiftFor(int capacity) {
        // Chooses 4 to 7 from a quarter of the capacity: 64 gives quarter 16 and returns 4, 1024
        // gives 256 and returns 5, 2048 gives 512 and returns 6, and 8192 gives 2048 and returns
        // 7.
        int quarter = capacity >> 2;
        if (quarter < 64) {
            return 4;
        }
        if (quarter <= 256) {
            return 5;
        }
        return quarter <= 1024 ? 6 : 7;
    }

    /**
     * Immutable holder of one table state; both constructors reference the arrays they are given
     * rather than copying them.
     */
    static final class TableSnapshot {
        public final int hashSize;
        public final int size;
        public final int spillStart;
        public final int[] entries;
        public final String[] names;
        public final int spillEnd;
        public final int totalSize;

        public TableSnapshot(int hashSize, int size, int spillStart, int[] entries, String[] names, int spillEnd, int totalSize) {
            this.hashSize = hashSize;
            this.size = size;
            this.spillStart = spillStart;
            this.entries = entries;
            this.names = names;
            this.spillEnd = spillEnd;
            this.totalSize = totalSize;
        }

        public TableSnapshot(SymbolTable source) {
            this.hashSize = source.hashSize;
            this.size = source.size;
            this.spillStart = source.spillStart;
            this.entries = SymbolTable.getEntries(source);
            this.names = source.names;
            this.spillEnd = SymbolTable.getSpillEnd(source);
            this.totalSize = SymbolTable.getTotalSize(source);
        }

        public static TableSnapshot create(int capacity) {
            // For capacity 64 this gives 512 entry ints, 128 names, spillEnd 448 (the spill base),
            // totalSize 512, and shiftFor(64) = 4 stored as spillStart.
            int length = capacity << 3;
            int shiftFor = SymbolTable.shiftFor(capacity);
            return new TableSnapshot(capacity, 0, shiftFor, new int[length], new String[capacity << 1], length - capacity, length);
        }
    }
}
