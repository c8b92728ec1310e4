package o

interface unsubscribe<A, B> : adjustVolume<onTransact<A, out B>> {
    fun b_(): adjustVolume<B>

    // Applies both functions to the same input and combines their results with b_().
    override fun onTransact<A, out B>.values(b: onTransact<A, out B>): onTransact<A, out B> =
        extraCallbackWithResult { a: A ->
            b_().run {
                (this@values as extraCallbackWithResult<A, out B>).InstrumentAction(a)
                    .values((b as extraCallbackWithResult<A, out B>).InstrumentAction(a))
            }
        }
}
