package o

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class BridgeImpl<Value: Any>(private val source: Bridge<Value>) : Bridge<Value> {

    /**
     * Runs in the first caller's scope, so cancelling that caller cancels the collect others
     * await.
     */
    private var rebind: Deferred<Value>? = null

    // Callers share one pending collect of the source; it is cleared once it has finished.
    override suspend fun collect(): Value = coroutineScope {
        rebind ?: async {
            source.collect()
        }.also {
            rebind = it
            launch {
                it.join()
                rebind = null
            }
        }
    }.await()

    override suspend fun emit(value: Value) {
        source.emit(value)
    }
}
