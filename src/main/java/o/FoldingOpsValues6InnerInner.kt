/*
 * Lazy thunk applying the outer continuation's distance to its head a.
 */
package o

class FoldingOpsValues6InnerInner(private val outer: FoldingOpsValues6Inner) : () -> Any? {
    override fun invoke(): Any? {
        return outer.outer.distance(outer.a)
    }
}
