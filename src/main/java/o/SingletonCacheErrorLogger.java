/*
 * Lazily creates and shares a single cache error logger whose logError discards every report.
 */
package o;

import com.facebook.cache.common.CacheErrorLogger;

public class SingletonCacheErrorLogger implements CacheErrorLogger {
    private static SingletonCacheErrorLogger sInstance = null;

    /**
     * The private constructor leaves getInstance as the only way to get an instance.
     */
    private SingletonCacheErrorLogger() {
    }

    public static SingletonCacheErrorLogger getInstance() {
        SingletonCacheErrorLogger singletonCacheErrorLogger;
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // calls share one instance.
        synchronized (SingletonCacheErrorLogger.class) {
            if (sInstance == null) {
                sInstance = new SingletonCacheErrorLogger();
            }
            singletonCacheErrorLogger = sInstance;
        }
        return singletonCacheErrorLogger;
    }

    /** Logs nothing (Fresco's no-op cache error logger). */
    @Override
    public void logError(CacheErrorLogger.CacheErrorCategory category, Class<?> clazz, String message, Throwable throwable) {
    }
}
