package o

/**
 * Folds the inner structure [ga] monadically with [m] and [f], starting from the given accumulator.
 */
class FoldingOpsValues1(
    val ga: Kind<*, *>,
    val outer: FoldingOps<*, *>,
    val foldMKind: Kind<*, *>,
    val f: (Any, Any) -> Any?,
    val z: Any?,
    val m: Monoid<*>,
) : (Any?) -> Kind<*, *> {
    /**
     * The argument becomes the starting accumulator for folding ga with m and f.
     */
    override fun invoke(value: Any?): Kind<*, *> {
        return outer.applicative().foldM(ga, m, value, f)
    }
}
