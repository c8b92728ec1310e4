package o

import arrow.core.Eval as Step
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

class FoldingOpsValues6Inner(val outer: FoldingOpsValues6, val a: Any?) : (Any?) -> Step<*> {
    override fun invoke(option: Any?): Step<*> {
        // Non-Option input throws here, and other Option subtypes reach the else branch.
        val opt = (option as Option<*>)
        return when {
            // For Some, the reduced value is wrapped as Done and combined with a via helper.
            opt is Some<*> -> {
                (outer.helper(a, Step.Now(opt.t)) as Step<*>)
            }
            // Nothing reduced: defer to mapping the element itself
            opt is None -> {
                Step.Later(FoldingOpsValues6InnerInner(this))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
