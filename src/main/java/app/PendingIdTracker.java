/*
 * A kotlinx shared flow slot that holds a collector index taken from the flow while the slot is
 * allocated and hands it back when freed. allocateLocked claims a fresh index only when none is
 * held, and freeLocked clears the index and listener, returning the continuations the flow reports
 * for resuming. Both run while the flow's lock is held.
 */
package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class PendingIdTracker extends AbstractSharedFlowSlot {
    public Continuation<? super Unit> listener;
    // -1 while no id is held
    public long pendingId = -1;

    /**
     * Bridges from the untyped base signature; any argument that is not a SharedFlowImpl fails
     * with ClassCastException.
     */
    @Override
    public boolean allocateLocked(Object obj) {
        return allocateLocked((SharedFlowImpl<?>) obj);
    }

    @Override
    public Continuation<Unit>[] freeLocked(Object obj) {
        return freeLocked((SharedFlowImpl<?>) obj);
    }

    public boolean allocateLocked(SharedFlowImpl<?> allocator) {
        // An index of 0 or more means the slot is already in use, so a second allocation is
        // refused.
        if (pendingId >= 0) {
            return false;
        }
        this.pendingId = allocator.updateNewCollectorIndexLocked$kotlinx_coroutines_core();
        return true;
    }

    public Continuation<Unit>[] freeLocked(SharedFlowImpl<?> allocator) {
        if (DebugKt.getASSERTIONS_ENABLED() && pendingId < 0) {
            throw new AssertionError();
        }
        // The index is copied before the reset so the flow can still be told which index is being
        // released.
        long j = this.pendingId;
        this.pendingId = -1;
        this.listener = null;
        return allocator.updateCollectorIndexLocked$kotlinx_coroutines_core(j);
    }
}
