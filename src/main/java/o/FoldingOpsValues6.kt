package o

import arrow.core.Eval
import arrow.core.Tuple2
import arrow.typeclasses.Foldable

/**
 * Reduces the inner structure of a pair from the right, then continues with its first element.
 */
class FoldingOpsValues6(
    val run: Foldable<Any?>,
    val outer: FoldingOps<*, *>,
    val reduceRightKind: Kind<*, *>,
    val distance: (Any?) -> Any?,
    val helper: (Any?, Eval<Any?>) -> Eval<Any?>,
) : (Any?) -> Eval<*> {
    override fun invoke(value1: Any?): Eval<*> {
        // The casts throw unless the input is a Tuple2 with a Kind as rest.
        val triple = value1 as Tuple2<*, *>
        val a = triple.a
        val fb = triple.b as Kind<*, *>
        // The continuation combines the head a with the inner reduction.
        return run
            .run { fb.reduceRightToOption(distance, helper) }
            .flatMap(FoldingOpsValues6Inner(this, a))
    }
}
