/*
 * Two-argument function that just forwards both arguments to helper and returns its result.
 */
package o

class FoldingOpsValues4(
    val outer: FoldingOps<*, *>,
    val reduceLeftKind: Kind<*, *>,
    val distance: (Any) -> Any?,
    val helper: (Any?, Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return helper(p1, p2)
    }
}
