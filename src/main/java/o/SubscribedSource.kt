// SubscribedSharedFlow/SubscribedFlowCollector are internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector as ListenerWrapper

/**
 * Mirrors upstream as a SharedFlow, except that each collector is wrapped together with action
 * before it reaches upstream.
 */
class SubscribedSource<T>(
    private val action: suspend (FlowCollector<in T>) -> Unit,
    private val upstream: SharedFlow<T>
) : SharedFlow<T> {
    /**
     * Replay comes straight from upstream; nothing extra is buffered here.
     */
    override val replayCache: List<T> get() = upstream.replayCache

    // The upstream never completes normally, so neither does this.
    override suspend fun collect(listener: FlowCollector<in T>): Nothing {
        // A fresh wrapper is built on every collect call, so action is paired with each collector
        // separately.
        val listenerWrapper =
            ListenerWrapper(listener, action)

        upstream.collect(listenerWrapper)
    }
}
