// Written for o/SwitchCompatBindingAdapter.kt (distinct/distinctBy): the flow that
// drops each item whose key equals the previous item's, as kotlinx.coroutines' distinctUntilChanged
// does (its DistinctFlowImpl is private to the library). keySelector is the key function,
// areEquivalent the equality check; distinctBy reads both to avoid wrapping twice.
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlowImpl<T>(
    private val upstream: Flow<T>,
    @JvmField val keySelector: kotlin.jvm.functions.Function1<in T, out Any?>,
    @JvmField val areEquivalent: kotlin.jvm.functions.Function2<Any?, Any?, Boolean>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        var hasPrevious = false
        var previousKey: Any? = null
        upstream.collect { value ->
            val key = keySelector.invoke(value)
            if (!hasPrevious || !areEquivalent.invoke(previousKey, key)) {
                hasPrevious = true
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
