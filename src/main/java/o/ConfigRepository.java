package o;

import io.reactivex.Observable;

/**
 * Written for o/BaseEventHandler, which takes and keeps a config repository
 * but calls nothing on it, and o/ApiCacheManager, which reads a config flag from it and waits for
 * the config to be ready before fetching the cache configuration.
 */
public interface ConfigRepository {
    boolean getBoolean(String key);

    /** Emits once the config is ready (the value is not used). */
    Observable<?> whenConfigReady();
}
