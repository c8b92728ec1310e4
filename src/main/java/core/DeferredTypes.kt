package core

// The types core/DeferredCombiner (an Arrow-style typeclass copy: Arrow's
// Semigroup over its lazy Eval) names, as arrow-core-data 0.11.0 holds
// them; DeferredValues is the copy's name for reading a deferred value (Arrow's Eval.value()).

/** Combines two values of A into one (Arrow's Semigroup). */
typealias Combiner<A> = arrow.typeclasses.Semigroup<A>

/** A value of A that is worked out only when asked for (Arrow's Eval). */
typealias Deferrable<A> = arrow.core.Eval<A>

/** A deferred value whose computation runs when [DeferredValues.value] asks for it (Arrow's Eval.Later). */
typealias Deferred<A> = arrow.core.Eval.Later<A>

/** Reads deferred values. */
object DeferredValues {
    /** Runs the deferred computation and returns its result. */
    @JvmStatic
    fun <A> value(deferred: Deferred<A>): A = deferred.value()
}
