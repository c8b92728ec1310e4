package o

/**
 * Supplies the G applicative and evaluator that the folding helper classes call through outer.
 */
interface FoldingOps<F, G> : Foldable<F> {
    fun applicative(): Applicative<G>
    fun <A> eval(): Eval<A, Kind<G, A>>

    class Values
}
