package o

import arrow.typeclasses.Monad

/**
 * Folds the inner structure [ga] monadically with [m] and [f], starting from the given accumulator.
 */
class FoldingOpsValues1(
    val ga: Kind<*, *>,
    val outer: FoldingOps<Any?, Any?>,
    val foldMKind: Kind<*, *>,
    val f: (Any?, Any?) -> Kind<Any?, Any?>,
    val z: Any?,
    val m: Monad<Any?>,
) : (Any?) -> Kind<*, *> {
    /**
     * The argument becomes the starting accumulator for folding ga with m and f.
     */
    override fun invoke(value: Any?): Kind<*, *> {
        return outer.FG().run { ga.foldM(m, value, f) }
    }
}
