/*
 * Process-wide registry of BufferRecycler instances, held through SoftReferences registered on one
 * ReferenceQueue. Each track call wraps a pool and records the reference in a concurrent map used
 * as a set. It then drains the queue, so references the collector has cleared are removed from the
 * map. The instance is created lazily through the holder idiom.
 */
package o;
import com.fasterxml.jackson.core.util.BufferRecycler;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SoftReferenceCache {
    private final Map<SoftReference<BufferRecycler>, Boolean> entries = new ConcurrentHashMap<>();
    private final ReferenceQueue<BufferRecycler> queue = new ReferenceQueue<>();

    static final class Holder {
        static final SoftReferenceCache INSTANCE = new SoftReferenceCache();
    }

    public static SoftReferenceCache getInstance() {
        return Holder.INSTANCE;
    }

    public SoftReference<BufferRecycler> track(BufferRecycler pool) {
        SoftReference<BufferRecycler> ref = new SoftReference<>(pool, this.queue);
        this.entries.put(ref, true);
        expungeStale();
        return ref;
    }

    // Drops entries whose referents have been collected.
    private void expungeStale() {
        while (true) {
            SoftReference<? extends BufferRecycler> ref = (SoftReference<? extends BufferRecycler>) this.queue.poll();
            if (ref != null) {
                this.entries.remove(ref);
            } else {
                return;
            }
        }
    }
}
