/*
 * Builds object pools over androidx SynchronizedPool. Each pool creates an object through a
 * Factory when empty and runs a Resetter on release. createPool uses a shared no-op resetter and
 * also flips the recycled flag on Poolable objects. createListPool clears each list as it goes
 * back in. All pools are ResettingPool instances wrapping a SynchronizedPool of the given size.
 */
package o;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

public final class CardViewApi21Impl {
    /**
     * A single instance serves every element type, since reset ignores its argument. noOpResetter
     * casts it to the needed type.
     */
    private static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // do nothing.
                }
            };

    public static <T extends Poolable> Pool<T> createPool(final int size, final Factory<T> factory) {
        Pool<T> synchronizedPool = new SynchronizedPool<>(size);
        Pool<T> withDefaultResetter = withDefaultResetter(synchronizedPool, factory);
        return withDefaultResetter;
    }

    
    public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool() {
        // Default capacity of 20 idle lists.
        return createListPool(20);
    }

    
    public static <T> Pool<List<T>> createListPool(final int size) {
        Pool<List<T>> pool = new SynchronizedPool<>(size);
        Factory<List<T>> factory = new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        };
        Resetter<List<T>> resetter = new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                // Lists are emptied on release, so the next acquire gets an empty list.
                object.clear();
            }
        };

        return createResettingPool(pool, factory, resetter);
    }

    private static <T extends Poolable> Pool<T> withDefaultResetter(Pool<T> pool, Factory<T> factory) {
        Resetter<T> restter = noOpResetter();

        return createResettingPool(pool, factory, restter);
    }

    
    private static <T> Pool<T> createResettingPool(
            Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    
    static final class ResettingPool<T> implements Pool<T> {
        private final Pool<T> delegate;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        
        @Override
        public T acquire() {
            final Pool<T> delegate = this.delegate;
            Object result = delegate.acquire();

            // An empty delegate means a new object is built instead of returning null, so acquire
            // never hands back null unless the factory does.
            if (result == null) {
                final Factory<T> factory = this.factory;

                result = factory.create();

                Log.isLoggable("FactoryPools", 2);
            }
            // The flag is cleared on every acquire, whether the object was pooled or newly made.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setRecycled(false);
            }
            return (T) result;
        }

        @Override
        public boolean release(T instance) {
            boolean test = instance instanceof Poolable;
            if (test) {
                ((Poolable) instance).getPoolState().setRecycled(true);
            }
            // Reset runs before the delegate decides whether to keep the object. An instance
            // turned away because the pool is full is still marked recycled and reset, and the
            // delegate's result is returned.
            this.resetter.reset(instance);
            return this.delegate.release(instance);
        }
    }

    
    public interface Factory<T> {
        
        T create();
    }

    public interface Resetter<T> {
        
        void reset(T element);
    }

    public interface Poolable {
        PoolState getPoolState();
    }
}
