package o

/**
 * Reduces the inner structure of a pair from the right, then continues with its first element.
 */
class FoldingOpsValues6(
    val run: Applicative<*>,
    val outer: FoldingOps<*, *>,
    val reduceRightKind: Kind<*, *>,
    val distance: (Any?) -> Any?,
    val helper: (Any?, Any?) -> Any?,
) : (Any?) -> Step<*> {
    override fun invoke(value1: Any?): Step<*> {
        // The casts throw unless the input is an Eval with a Kind as rest.
        val triple = value1 as Eval<*, *>
        val a = triple.value
        val fb = triple.rest as Kind<*, *>
        // The continuation combines the head a with the inner reduction.
        return run
            .reduceRightTo(fb, distance, helper)
            .flatMapOp(FoldingOpsValues6Inner(this, a))
    }
}
