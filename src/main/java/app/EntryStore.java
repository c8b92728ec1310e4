/*
 * Interface for a store of StoredEntry values keyed by strings, with a config, an enabled flag,
 * recording, clearing, and resolve taking a Kotlin Continuation.
 */
package app;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface EntryStore {
    void clear();

    void clear(HashMap<String, Object> values);

    StoreConfig getConfig();

    ConcurrentHashMap<String, StoredEntry> getEntries();

    boolean isEnabled();

    void record(String key, String value);

    Object resolve(EntryQuery query, Continuation<? super Result<? extends Object>> callback);
}
