package app;

public final class PendingIdTracker extends IdRequestBase {
    public Callback<? super Signal> listener;
    // -1 while no id is held
    public long pendingId = -1;

    /**
     * The Object overloads cast their argument, so anything that is not an IdAllocator throws
     * ClassCastException.
     */
    @Override
    public boolean acquire(Object obj) {
        return acquire((IdAllocator<?>) obj);
    }

    @Override
    public Callback<Signal>[] release(Object obj) {
        return release((IdAllocator<?>) obj);
    }

    /**
     * Returns false while an id is already held, so repeated calls allocate only once.
     */
    public boolean acquire(IdAllocator<?> allocator) {
        if (pendingId >= 0) {
            return false;
        }
        this.pendingId = allocator.allocateId();
        return true;
    }

    public Callback<Signal>[] release(IdAllocator<?> allocator) {
        if (AssertionFlags.isEnabled() && pendingId < 0) {
            throw new AssertionError();
        }
        // The id and listener are cleared before the allocator runs, so a later acquire can take a
        // fresh id.
        long j = this.pendingId;
        this.pendingId = -1;
        this.listener = null;
        return allocator.releaseId(j);
    }
}
