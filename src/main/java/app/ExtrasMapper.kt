package app

import arrow.core.Either as Choice
import arrow.core.Option as Maybe
import arrow.core.OptionOf as ValueTransform
import kotlin.NoWhenBranchMatchedException

class ExtrasMapper internal constructor(private val result: ValueTransform<(Any?) -> Any?>) :
    (Choice<*, *>) -> Maybe<Any?> {
    /**
     * First values are wrapped unchanged; only Second values go through the transform.
     */
    override fun invoke(it: Choice<*, *>): Maybe<Any?> {
        if (it is Choice.Right) {
            return Maybe.just(it.b)
        } else if (it is Choice.Left) {
            return Maybe.just(it.a).ap(this.result)
        } else throw NoWhenBranchMatchedException()
    }
}
