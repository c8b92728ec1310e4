package o

import arrow.core.Tuple2 as Eval

class FoldingOpsValues5(
    val outer: FoldingOps<Any?, Any?>,
    val reduceRightKind: Kind<*, *>,
    val distance: (Any) -> Any?,
    val helper: (Any, Any) -> Any?,
) : () -> Eval<*, *> {
    /**
     * Deferred thunk: the evaluator is fetched from outer only when invoked.
     */
    override fun invoke(): Eval<*, *> {
        return outer.run { reduceRightKind.split() }
    }
}
