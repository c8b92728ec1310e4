package o

import arrow.core.Function1
import arrow.core.Function1Of
import arrow.core.invoke
import arrow.typeclasses.Semigroup

interface Function1Semigroup<A, B> : Semigroup<Function1Of<A, out B>> {
    fun b_(): Semigroup<B>

    // Applies both functions to the same input and combines their results with b_().
    override fun Function1Of<A, out B>.combine(b: Function1Of<A, out B>): Function1Of<A, out B> =
        Function1 { a: A ->
            b_().run {
                (this@combine as Function1<A, out B>).invoke(a)
                    .combine((b as Function1<A, out B>).invoke(a))
            }
        }
}
