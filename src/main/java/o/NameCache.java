/*
 * Shares a table of names between a root and its forks through an atomically replaced Snapshot.
 * The root keeps the current Snapshot in an AtomicReference, and fork builds a child linked to the
 * root from that snapshot's arrays and counts. A child's publish hands its state back to the
 * parent as a new Snapshot. The parent swaps it in only when the name count changed, and resets to
 * an empty table once the count passes 12000.
 */
package o;

import com.fasterxml.jackson.core.JsonFactory;

import java.util.concurrent.atomic.AtomicReference;

public final class NameCache {
    private boolean canonicalizeNames;
    private int count;
    private final int id;
    private String[] names;
    private final NameCache parent;
    private boolean shared;
    /**
     * Set only on the root; forks hold null here and work on their own array references instead.
     */
    private final AtomicReference<Snapshot> snapshot;
    private int spillCount;
    private Bucket[] spill;

    static String[] getNames(NameCache nameCache) {
        return nameCache.names;
    }

    private NameCache(int i) {
        this.parent = null;
        this.id = i;
        this.canonicalizeNames = true;
        this.shared = false;
        this.spillCount = 0;
        this.snapshot = new AtomicReference<>(Snapshot.empty(64));
    }

    /**
     * The first int holds JsonFactory feature bits and is read only for CANONICALIZE_FIELD_NAMES;
     * the arrays are referenced, not copied, which is why the fork starts marked shared.
     */
    private NameCache(NameCache nameCache, int i, int i2, Snapshot snapshot) {
        this.parent = nameCache;
        this.id = i2;
        this.snapshot = null;
        this.canonicalizeNames = JsonFactory.Feature.CANONICALIZE_FIELD_NAMES.enabledIn(i);
        this.names = snapshot.names;
        this.spill = snapshot.spill;
        this.count = snapshot.count;
        this.spillCount = snapshot.spillCount;
        this.shared = true;
    }

    public static NameCache createRoot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Seed from the current time, forced to be odd.
        return create((((int) currentTimeMillis) + ((int) (currentTimeMillis >>> 32))) | 1);
    }

    protected static NameCache create(int i) {
        return new NameCache(i);
    }

    /**
     * Reads this.snapshot, which only the root constructor sets, and passes this cache's own id to
     * the child.
     */
    public NameCache fork(int i) {
        return new NameCache(this, i, this.id, this.snapshot.get());
    }

    /**
     * Acts only while the cache is not marked shared, has a parent and canonicalizes names;
     * afterwards it marks itself shared so the same state is not published twice.
     */
    public void publish() {
        if (canShare()) {
            NameCache nameCache = this.parent;
            if (nameCache != null && this.canonicalizeNames) {
                nameCache.updateSnapshot(new Snapshot(this));
                this.shared = true;
            }
        }
    }

    private void updateSnapshot(Snapshot newSnapshot) {
        Snapshot current = this.snapshot.get();
        if (newSnapshot.count != current.count) {
            // Start over with an empty table once it grows too large.
            if (newSnapshot.count > 12000) {
                newSnapshot = Snapshot.empty(64);
            }
            // compareAndSet leaves in place a snapshot that another thread swapped in meanwhile;
            // in that case this newer state is dropped.
            this.snapshot.compareAndSet(current, newSnapshot);
        }
    }

    public boolean canShare() {
        return !this.shared;
    }

    public int getId() {
        return this.id;
    }

    static final class Bucket {
    }

    static final class Snapshot {
        final int count;
        final String[] names;
        final int spillCount;
        final Bucket[] spill;

        public Snapshot(int i, int i2, String[] strArr, Bucket[] bucketArr) {
            this.count = i;
            this.spillCount = i2;
            this.names = strArr;
            this.spill = bucketArr;
        }

        public Snapshot(NameCache nameCache) {
            this.count = nameCache.count;
            this.spillCount = nameCache.spillCount;
            this.names = NameCache.getNames(nameCache);
            this.spill = nameCache.spill;
        }

        /**
         * The spill array is half the size of the name array, so empty(64) gives 64 name slots and
         * 32 buckets.
         */
        public static Snapshot empty(int i) {
            return new Snapshot(0, 0, new String[i], new Bucket[(i >> 1)]);
        }
    }
}
