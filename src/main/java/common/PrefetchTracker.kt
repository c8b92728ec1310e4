package common

import java.util.concurrent.ConcurrentHashMap

/**
 * The home prefetch's results by query key (written: HomeQueryPrefetcher names
 * it without holding it): each load is recorded when it starts, then with its data or its failure,
 * for the React home screen to take instead of asking again.
 */
object PrefetchTracker {
    enum class State { STARTED, SUCCEEDED, FAILED }

    class Entry(val state: State, val data: Any? = null, val error: Throwable? = null)

    private val entries = ConcurrentHashMap<String, Entry>()

    @JvmStatic
    fun onStart(key: String) {
        entries[key] = Entry(State.STARTED)
    }

    @JvmStatic
    fun onSuccess(key: String, data: Any?) {
        entries[key] = Entry(State.SUCCEEDED, data)
    }

    @JvmStatic
    fun onFailure(key: String, error: Throwable) {
        entries[key] = Entry(State.FAILED, error = error)
    }

    /** The last record for key, or null when it was never loaded. */
    @JvmStatic
    fun get(key: String): Entry? = entries[key]
}
