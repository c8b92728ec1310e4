/*
 * Key-value cache whose entries expire a fixed time after their latest write. Each put records
 * System.nanoTime for its key in writeTimes. Both put and get first evict every entry older than
 * expireAfterMillis, so expiry happens only on access.
 */
package o;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ExpiringCache<K, V> extends KeyValueCache<K, V> {
    private final long expireAfterMillis;
    /**
     * Maps each key to the nanoTime of its latest put; removed together with the base item map's
     * entry.
     */
    private final HashMap<K, Long> writeTimes;

    public ExpiringCache(long expireAfterMillis) {
        this.expireAfterMillis = expireAfterMillis;
        this.writeTimes = new HashMap<>();
    }

    // Kotlin default-argument constructor: bit 0 of the mask selects the one-minute default
    public ExpiringCache(long expireAfterMillis, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? TimeUnit.MINUTES.toMillis(1L) : expireAfterMillis);
    }

    @Override
    public void put(K key, V value) {
        this.evictExpired();
        ((Map) this.writeTimes).put(key, Long.valueOf(System.nanoTime()));
        ((Map) this.getItems()).put(key, value);
    }

    @Override
    public V get(K key) {
        this.evictExpired();
        return this.getItems().get(key);
    }

    private final void evictExpired() {
        Map<K, Long> times = this.writeTimes;
        // Expired keys are collected first and removed in a second loop, because removing from
        // writeTimes while iterating its entry set would throw ConcurrentModificationException.
        Map<K, Long> expired = new LinkedHashMap<>();

        for (Map.Entry<K, Long> entry : times.entrySet()) {
            long writtenAt = entry.getValue().longValue();
            // The comparison is strictly greater: with the one-minute default, an entry aged
            // exactly 60,000,000,000 ns survives.
            if (System.nanoTime() - writtenAt > TimeUnit.MILLISECONDS.toNanos(this.expireAfterMillis)) {
                expired.put(entry.getKey(), entry.getValue());
            }
        }

        for (Map.Entry<K, Long> entry : expired.entrySet()) {
            this.getItems().remove(entry.getKey());
            this.writeTimes.remove(entry.getKey());
        }
    }

    public ExpiringCache() {
        this(0L, 1);
    }
}
