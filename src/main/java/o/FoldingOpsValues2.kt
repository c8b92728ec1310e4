/*
 * Thunk that, when invoked, splits foldRightKind through outer's split into a Tuple2 of head and
 * rest.
 */
package o

import arrow.core.Eval
import arrow.core.Tuple2

class FoldingOpsValues2(
    val outer: FoldingOps<Any?, Any?>,
    val foldRightKind: Kind<*, *>,
    val f: (Any, Any) -> Any?,
    val event: Eval<*>,
) : () -> Tuple2<*, *> {
    override fun invoke(): Tuple2<*, *> {
        return outer.run { foldRightKind.split() }
    }
}
