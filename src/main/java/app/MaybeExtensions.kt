/*
 * getOrElse returns a Present value or calls the fallback only when Absent; toMaybe wraps any
 * value as Present.
 */
package app

import arrow.core.identity
import kotlin.NoWhenBranchMatchedException

fun <T> OptionalValue<T>.getOrElse(default: () -> T): T {
    if (this is Absent) {
        return default.invoke()
    } else if (this is Present) {
        return identity(this.value)
    } else throw NoWhenBranchMatchedException()
}

fun <A> A.toMaybe(): OptionalValue<A> = Present(this)
