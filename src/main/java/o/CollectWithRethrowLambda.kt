/*
 * Turns a flow into a state view: the first collected value seeds a MutableStateFlow whose
 * read-only view completes result, and each later value overwrites that state's value. The holder
 * sits in a Ref cell that the collector lambda reads and writes. Exceptions from collection
 * propagate unchanged.
 */
package o

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope as WorkScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow as StateView
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.job

/**
 * Collects [upstream]: the first value creates a state holder, every later value is passed to it.
 */
suspend fun <T> WorkScope.CollectWithRethrowLambda(
    upstream: Flow<T>, result: CompletableDeferred<StateView<T>>
) {
    try {
        var latestJobRef = Ref.ObjectRef<MutableStateFlow<T>?>()
        upstream.collect { value ->
            val latestJob = latestJobRef.element
            // The holder is null only before the first value, so an upstream that emits nothing
            // leaves result uncompleted.
            if (latestJob != null) {
                latestJob.value = value
                Unit
            } else {
                val created = MutableStateFlow(value)
                this@CollectWithRethrowLambda.coroutineContext.job
                result.complete(created.asStateFlow())
                latestJobRef.element = created
            }
        }
    } catch (e: Throwable) {
        throw e
    }
}
