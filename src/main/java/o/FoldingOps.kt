/*
 * Declares a non-empty reducible that splits each structure into head and remaining Kind.
 */
package o

import arrow.core.Tuple2
import arrow.typeclasses.Foldable
import arrow.typeclasses.NonEmptyReducible

interface FoldingOps<F, G> : NonEmptyReducible<F, G> {
    override fun FG(): Foldable<G>
    override fun <A> Kind<F, A>.split(): Tuple2<A, Kind<G, A>>

    class Values
}
