package app

import arrow.core.Either
import kotlin.jvm.internal.Lambda

/**
 * Turns any value, with null accepted, into a simple Either. Lambda arity 1 matches invoke.
 */
object SimpleValueConverter : Lambda<Either<Any?, Nothing>>(1), (Any?) -> Either<Any?, Nothing> {

    override fun invoke(value: Any?): Either<Any?, Nothing> {
        return Either.Left(value)
    }
}
