/*
 * Puts a small pooling API over Netty's Recycler. newPool wraps a Creator in PoolImpl. When get
 * finds no pooled instance, the recycler asks the Creator for a new object and hands it a Releaser
 * tied to that object's recycle handle, so the object can later return itself to the pool.
 */
package o;

import io.netty.util.Recycler;

public abstract class ObjectPool<T> {
    public abstract T get();

    public static <T> ObjectPool<T> newPool(Creator<T> creator) {
        return new PoolImpl<>(WindowInsetsCompat$Impl29.checkNotNull(creator, "creator"));
    }

    public interface Creator<T> {
        T newObject(Releaser<T> releaser);
    }

    public interface Releaser<T> {
        void recycle(T t);
    }

    /**
     * The package-private constructor keeps subclasses inside this package.
     */
    ObjectPool() {
    }

    static final class PoolImpl<T> extends ObjectPool<T> {
        private final Recycler<T> recycler;

        PoolImpl(final Creator<T> creator) {
            this.recycler = new Recycler<T>() {
                @Override
                public T newObject(Recycler.Instrument<T> recycleHandle) {
                    // The method reference binds this object's own handle, so recycle returns it
                    // to the same recycler.
                    return creator.newObject(recycleHandle::recycle);
                }
            };
        }

        @Override
        public T get() {
            return this.recycler.get();
        }
    }
}
