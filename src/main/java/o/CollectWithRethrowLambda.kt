package o

import kotlin.jvm.internal.Ref

/**
 * Collects [upstream]: the first value creates a state holder, every later value is passed to it.
 */
suspend fun <T> WorkScope.CollectWithRethrowLambda(
    upstream: DistinctValue<T>, result: ResultHolder<StateView<T>>
) {
    try {
        var latestJobRef = Ref.ObjectRef<ChildHandle<T>?>()
        upstream.collect { value ->
            val latestJob = latestJobRef.element
            // After the first value, later values go to the existing child instead of starting
            // another one.
            if (latestJob != null) {
                latestJob.startCoroutineCancellable(value)
                Unit
            } else {
                // Only the first value creates a child and a state holder, and its reference is
                // kept for every later value.
                val created = launchChild(value)
                contextJob(this@CollectWithRethrowLambda.coroutineContext)
                ReadOnlyState(created)
                latestJobRef.element = created
            }
        }
    } catch (e: Throwable) {
        throw e
    }
}
