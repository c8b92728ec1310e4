/*
 * Continuation for FoldingOpsValues6: when the rest reduced to Some value, combines head a with it
 * through helper; when it reduced to None, defers to distance applied to a.
 */
package o

import arrow.core.Eval
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

class FoldingOpsValues6Inner(val outer: FoldingOpsValues6, val a: Any?) : (Any?) -> Eval<*> {
    override fun invoke(option: Any?): Eval<*> {
        val opt = (option as Option<*>)
        return when {
            opt is Some<*> -> {
                (outer.helper(a, Eval.Now(opt.t)) as Eval<*>)
            }
            // Nothing reduced: defer to mapping the element itself
            opt is None -> {
                Eval.Later(FoldingOpsValues6InnerInner(this))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
