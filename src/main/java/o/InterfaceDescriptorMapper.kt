/*
 * Turns an Either into a deferred Function0: a Right value is wrapped as is, while a Left value is
 * fed to the function held in the captured result.
 */
package o

import arrow.Kind
import arrow.core.Either
import arrow.core.ForFunction0
import arrow.core.Function0

/**
 * The captured result is cast to a Function0 of a function only when a Left arrives.
 */
class InterfaceDescriptorMapper(private val result: Kind<*, *>) :
  (Either<*, *>) -> Function0<Any?> {

  override fun invoke(input: Either<*, *>): Function0<Any?> {
    return when (input) {
      // Deferred sources are chained with the captured result.
      is Either.Left<*> -> Function0.just(input.a).ap(result as Kind<ForFunction0, (Any?) -> Any?>)
      is Either.Right<*> -> Function0.just(input.b)
    }
  }
}
