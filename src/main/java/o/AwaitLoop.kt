package o

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [body] repeatedly, suspending until it reports a result, for as long as that result is true.
 */
suspend fun awaitLoop(body: (ResultCallback<Boolean>) -> Unit) {
    // Repeats until body reports false. Each pass suspends until the holder receives a result or a
    // failure.
    do {
        val shouldContinue = suspendCoroutineUninterceptedOrReturn<Boolean> { continuation ->
            val holder = ResultHolder<Boolean>(continuation)
            try {
                body(holder)
            } catch (e: Throwable) {
                holder.fail(e)
            }
            holder.await()
        }
    } while (shouldContinue)
}
