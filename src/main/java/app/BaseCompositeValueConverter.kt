package app

import arrow.core.Either
import kotlin.jvm.internal.Lambda

/**
 * Gives the same result as CompositeValueConverter, through Either.Composite.wrap.
 */
object BaseCompositeValueConverter : Lambda<Either<Nothing, Any?>>(1), (Any?) -> Either<Nothing, Any?> {

    override fun invoke(value: Any?): Either<Nothing, Any?> {
        return Either.Right(value)
    }
}
