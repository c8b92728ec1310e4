/*
 * Thunk that splits reduceRightKind through outer's split, yielding a Tuple2 of its head and
 * remaining Kind.
 */
package o

import arrow.core.Tuple2

class FoldingOpsValues5(
    val outer: FoldingOps<Any?, Any?>,
    val reduceRightKind: Kind<*, *>,
    val distance: (Any) -> Any?,
    val helper: (Any, Any) -> Any?,
) : () -> Tuple2<*, *> {
    override fun invoke(): Tuple2<*, *> {
        return outer.run { reduceRightKind.split() }
    }
}
