package o

import arrow.core.Function1 as extraCallbackWithResult
import arrow.core.Function1Of as onTransact
import arrow.core.invoke as InstrumentAction
import arrow.typeclasses.Semigroup

interface Function1Semigroup<A, B> : Semigroup<onTransact<A, out B>> {
    fun b_(): Semigroup<B>

    // Applies both functions to the same input and combines their results with b_().
    override fun onTransact<A, out B>.combine(b: onTransact<A, out B>): onTransact<A, out B> =
        extraCallbackWithResult { a: A ->
            b_().run {
                (this@combine as extraCallbackWithResult<A, out B>).InstrumentAction(a)
                    .combine((b as extraCallbackWithResult<A, out B>).InstrumentAction(a))
            }
        }
}
