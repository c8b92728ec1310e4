package o

import arrow.core.Eval
import arrow.core.Tuple2
import arrow.typeclasses.Foldable

/**
 * Right-folds the inner structure of a pair and combines the result with its first element via [f].
 */
class FoldingOpsValues3(
    val run: Foldable<Any?>,
    val outer: FoldingOps<*, *>,
    val foldRightKind: Kind<*, *>,
    val f: (Any?, Eval<Any?>) -> Eval<Any?>,
    val event: Eval<*>,
) : (Any?) -> Eval<*> {
    override fun invoke(value1: Any?): Eval<*> {
        // The input must be a Tuple2 with the head as value and a Kind as rest, or the casts throw.
        val triple = (value1 as Tuple2<*, *>)
        val a = triple.a
        val fb = triple.b as Kind<*, *>
        // The result of f must itself be an Eval, or this cast throws.
        return (f(a, with(run) { fb.foldRight(event, f) }) as Eval<*>)
    }
}
