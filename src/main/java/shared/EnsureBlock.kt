package shared

import kotlin.jvm.internal.Lambda

class EnsureBlock<F, E, A>(
    private val invoke: ErrorBindable<F, E>,
    private val predicate: (A) -> Boolean,
    private val default: () -> E
) : Lambda<Container<F, A>>(1), (A) -> Container<F, A> {

    // wrap the value if it passes the predicate, else raise the error
    override fun invoke(p1: A): Container<F, A> =
        if (predicate(p1)) invoke.wrap(p1) else invoke.raise(default())
}
