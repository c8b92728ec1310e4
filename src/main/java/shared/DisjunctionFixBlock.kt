/*
 * Wraps a container-returning function and casts each result to Disjunction, without checking the
 * type arguments L and S.
 */
package shared

import kotlin.jvm.internal.Lambda

class DisjunctionFixBlock<L : Any, A, S>(
    private val f: (A) -> Container<*, S>
) : Lambda<Disjunction<L, S>>(1), (A) -> Disjunction<L, S> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: A): Disjunction<L, S> {
        return f(p1) as Disjunction<L, S>
    }
}
