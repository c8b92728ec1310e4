/*
 * A growable list of primitive longs, backed by an array whose length can exceed the count of used
 * slots. add writes at index size and then raises the count; toLongArray copies only the used
 * slots, and toArray boxes that copy.
 */
package o;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class LongArrayList extends BaseList {
    private long[] data;
    private int size;

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (LongArrays.length(this.data) < requiredCapacity) {
            long[] current = this.data;
            // The new length is the larger of the requested capacity and double the current
            // length. Example: for length 10, a request of 11 gives 20 and a request of 25 gives
            // 25.
            long[] copyOf = Arrays.copyOf(current,
                    RangesKt.coerceAtLeast(requiredCapacity, LongArrays.length(current) * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.data = LongArrays.wrap(copyOf);
        }

    }

    public final void add(long l) {
        checkMutable(this, 0, 1, (Object) null);
        long[] current = this.data;
        int index = this.size();
        // size is raised before the store, but the value is written at the old index, which was
        // the first free slot.
        this.size = index + 1;
        LongArrays.set(current, index, l);
    }

    public long[] toLongArray() {
        long[] current = this.data;
        int length = this.size();
        // Truncating to size leaves spare capacity slots out of the returned array.
        long[] copyOf = Arrays.copyOf(current, length);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return LongArrays.wrap(copyOf);
    }

    @Override
    public Object toArray() {
        return LongArrays.box(this.toLongArray());
    }

    private LongArrayList(long[] data) {
        this.data = data;
        // Every element of the given array counts as an entry. Example: a 3-element array gives
        // size 3 and a backing length of 10, the larger of 10 and 6.
        this.size = LongArrays.length(data);
        this.ensureCapacity(10);
    }

    /**
     * The byte argument is ignored; this public constructor only forwards to the private one.
     */
    public LongArrayList(long[] data, byte marker) {
        this(data);
    }
}
