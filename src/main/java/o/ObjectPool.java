/*
 * Reuse pool holding up to 20 idle items. acquire takes an item from the queue or creates a new
 * one when the queue is empty, and release returns an item to the queue unless 20 are already
 * held.
 */
package o;

import com.bumptech.glide.util.Util;

import java.util.Queue;

abstract class ObjectPool<T extends PooledItem> {
    private final Queue<T> mPool;
    private final int DEFAULT_POOL_SIZE = 20;
    abstract T create();

    public ObjectPool() {
        this.mPool = Util.createQueue(this.DEFAULT_POOL_SIZE);
    }

    T acquire() {
        T t = this.mPool.poll();
        return t == null ? create() : t;
    }

    public void release(T t) {
        if (this.mPool.size() < this.DEFAULT_POOL_SIZE) {
            this.mPool.offer(t);
        }
    }
}
