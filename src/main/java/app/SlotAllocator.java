/*
 * Pools slot objects for a kotlinx shared flow: acquire reuses or creates a free slot in a growing
 * array, and release frees one and resumes the continuations it returns. Array, index and count
 * changes happen under this object's monitor, while count notifications and resumptions run after
 * the lock is released. getCountState lazily creates a ViewBindingAdapter seeded with the current
 * count, and each later acquire or release calls increment on it with 1 or -1.
 */
package app;

import java.util.Arrays;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;
import o.ViewBindingAdapter;

public abstract class SlotAllocator<S extends AbstractSharedFlowSlot<?>> {
    private ViewBindingAdapter adapter;
    private int nextIndex;
    private S[] slots;
    private int usedCount;

    protected abstract S createSlot();

    protected abstract S[] newArray(int size);

    public static final AbstractSharedFlowSlot[] slotsOf(SlotAllocator allocator) {
        return allocator.slots;
    }

    public static final int countOf(SlotAllocator allocator) {
        return allocator.usedCount;
    }

    protected final S[] getSlots() {
        return this.slots;
    }

    protected final int getCount() {
        return this.usedCount;
    }

    public final StateFlow<Integer> getCountState() {
        ViewBindingAdapter viewBindingAdapter;
        synchronized (this) {
            viewBindingAdapter = this.adapter;
            if (viewBindingAdapter == null) {
                viewBindingAdapter = new ViewBindingAdapter(this.usedCount);
                this.adapter = viewBindingAdapter;
            }
        }
        return (StateFlow) viewBindingAdapter;
    }

    protected final S acquire() {
        ViewBindingAdapter viewBindingAdapter;
        AbstractSharedFlowSlot slot;
        synchronized (this) {
            AbstractSharedFlowSlot[] currentSlots = this.slots;
            if (currentSlots == null) {
                // Starts with room for two slots; release never shrinks the array.
                currentSlots = newArray(2);
                this.slots = (S[]) currentSlots;
            } else if (countOf(this) >= currentSlots.length) {
                // Every slot is in use, so double the array.
                Object[] copyOf = Arrays.copyOf(currentSlots, currentSlots.length * 2);
                Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
                this.slots = (S[]) copyOf;
                currentSlots = (AbstractSharedFlowSlot[]) copyOf;
            }
            // Round-robin search from nextIndex that wraps to 0 and creates slots lazily; it stops
            // when allocateLocked succeeds, and after the growth check fewer slots are counted as
            // used than the array holds.
            int i = this.nextIndex;
            while (true) {
                slot = currentSlots[i];
                if (slot == null) {
                    slot = createSlot();
                    currentSlots[i] = slot;
                }
                i++;
                if (i >= currentSlots.length) {
                    i = 0;
                }
                if (slot.allocateLocked(this)) {
                    break;
                }
            }
            // nextIndex ends one past the slot taken, so taking slot 1 of a 2-slot array wraps it
            // to 0.
            this.nextIndex = i;
            this.usedCount++;
            viewBindingAdapter = this.adapter;
        }
        // The adapter is read inside the lock but updated outside it; null means getCountState has
        // not been called yet.
        if (viewBindingAdapter != null) {
            viewBindingAdapter.increment(1);
        }
        return (S) slot;
    }

    protected final void release(S slot) {
        Continuation[] absSavedStateArr;
        ViewBindingAdapter viewBindingAdapter;
        synchronized (this) {
            this.usedCount--;
            viewBindingAdapter = this.adapter;
            if (this.usedCount == 0) {
                // Once the last slot is freed, the next search starts again at index 0.
                this.nextIndex = 0;
            }
            // The continuations returned here are resumed after the synchronized block, so resumed
            // code never runs while this monitor is held.
            absSavedStateArr = ((AbstractSharedFlowSlot) slot).freeLocked(this);
        }
        for (Continuation absSavedState : absSavedStateArr) {
            if (absSavedState != null) {
                Result.Companion companion = Result.Companion;
                // A successful Result is the value itself (Result.constructor-impl cannot be named from Java).
                absSavedState.resumeWith(Unit.INSTANCE);
            }
        }
        if (viewBindingAdapter != null) {
            viewBindingAdapter.increment(-1);
        }
    }
}
