@file:JvmName("OptionErrorApplicatives")

package o

import arrow.core.Option
import arrow.core.extensions.OptionApplicativeError as OptionErrorApplicative
import arrow.typeclasses.ApplicativeError as ErrorApplicative

/**
 * Holds no state, so one anonymous object serves every caller of applicativeError.
 */
private val instance: OptionErrorApplicative = object : OptionErrorApplicative {}

/**
 * Returns the shared [OptionErrorApplicative] instance.
 */
fun applicativeError(): OptionErrorApplicative = instance

/**
 * Delegates to [OptionErrorApplicative.catchEffect] of the shared instance.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <A> catchEffect(fe: (Throwable) -> Unit, f: suspend () -> A): Option<A> {
    val companion = Option.Companion
    // Unchecked cast: the result is taken as Option<A> without a runtime type check.
    return applicativeError().effectCatch(fe, f) as Option<A>
}

/**
 * Delegates to the [catchThrowable] extension of the shared instance.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <F, A> ErrorApplicative<F, Throwable>.catchThrowable(f: suspend () -> A): Kind<F, A> {
    val companion = Option.Companion
    // The receiver is passed to the shared instance's extension, and the result is cast unchecked
    // to Kind<F, A>.
    return applicativeError().run { this@catchThrowable.effectCatch(f) } as Kind<F, A>
}
