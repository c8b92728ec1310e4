package app

import arrow.core.Either as Choice
import arrow.core.Option
import arrow.core.OptionOf as ValueTransform
import kotlin.NoWhenBranchMatchedException

class ExtrasMapper internal constructor(private val result: ValueTransform<(Any?) -> Any?>) :
    (Choice<*, *>) -> Option<Any?> {
    /**
     * First values are wrapped unchanged; only Second values go through the transform.
     */
    override fun invoke(it: Choice<*, *>): Option<Any?> {
        if (it is Choice.Right) {
            return Option.just(it.b)
        } else if (it is Choice.Left) {
            return Option.just(it.a).ap(this.result)
        } else throw NoWhenBranchMatchedException()
    }
}
