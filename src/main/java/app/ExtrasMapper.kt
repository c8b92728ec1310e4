/*
 * Maps an Either to an Option: a Right's value is returned unchanged, while a Left's value is
 * passed through the optional function held in result.
 */
package app

import arrow.core.Either
import arrow.core.Option
import arrow.core.OptionOf
import kotlin.NoWhenBranchMatchedException

class ExtrasMapper internal constructor(private val result: OptionOf<(Any?) -> Any?>) :
    (Either<*, *>) -> Option<Any?> {
    override fun invoke(it: Either<*, *>): Option<Any?> {
        if (it is Either.Right) {
            return Option.just(it.b)
        } else if (it is Either.Left) {
            return Option.just(it.a).ap(this.result)
        } else throw NoWhenBranchMatchedException()
    }
}
