package o

class FoldingOpsValues2(
    val outer: FoldingOps<*, *>,
    val foldRightKind: Kind<*, *>,
    val f: (Any, Any) -> Any?,
    val event: Step<*>,
) : () -> Eval<*, *> {
    /**
     * Deferred thunk: the evaluator is fetched from outer only when invoked.
     */
    override fun invoke(): Eval<*, *> {
        return outer.eval()
    }
}
