/*
 * Converts an Outcome into a container of F: Success values go through func.wrap and Failure
 * errors through func.raise.
 */
package shared

import kotlin.jvm.internal.Lambda

class FromOutcomeBlock<F, N, A>(private val func: ErrorBindable<F, N>) : Lambda<Container<F, A>>(1), (Outcome<N, A>) -> Container<F, A> {

    override fun invoke(it: Outcome<N, A>): Container<F, A> {
        return when (it) {
            is Outcome.Success -> func.wrap(it.value)
            is Outcome.Failure -> func.raise(it.error)
        }
    }
}
