package app

import arrow.core.Either
import kotlin.jvm.internal.Lambda

/**
 * Wraps any value, with null accepted, in a composite Either.
 */
object CompositeValueConverter : Lambda<Either<Nothing, Any?>>(1), (Any?) -> Either<Nothing, Any?> {

    override fun invoke(value: Any?): Either<Nothing, Any?> {
        return Either.Right(value)
    }
}
