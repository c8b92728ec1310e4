package o

/**
 * Right-folds the inner structure of a pair and combines the result with its first element via [f].
 */
class FoldingOpsValues3(
    val run: Applicative<*>,
    val outer: FoldingOps<*, *>,
    val foldRightKind: Kind<*, *>,
    val f: (Any?, Any?) -> Any?,
    val event: Step<*>,
) : (Any?) -> Step<*> {
    override fun invoke(value1: Any?): Step<*> {
        // The input must be an Eval with the head as value and a Kind as rest, or the casts throw.
        val triple = (value1 as Eval<*, *>)
        val a = triple.value
        val fb = triple.rest as Kind<*, *>
        // The result of f must itself be a Step, or this cast throws.
        return (f(a, run.foldRight(fb, event, f)) as Step<*>)
    }
}
