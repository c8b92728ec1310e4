package core

// Written for the first commit's core/DeferredCombiner (an Arrow-style typeclass copy: Arrow's
// Semigroup over its lazy Eval; Arrow 0.x is not served): the types it names, with only what it
// calls or overrides.

/** Combines two values of A into one (Arrow's Semigroup). */
interface Combiner<A> {
    fun A.combine(b: A): A
}

/** A value of A that is worked out only when asked for. */
interface Deferrable<out A>

/** A deferred value whose computation runs when [DeferredValues.value] asks for it. */
class Deferred<out A>(private val compute: () -> A) : Deferrable<A> {
    internal fun evaluate(): A = compute()
}

/** Reads deferred values. */
object DeferredValues {
    /** Runs the deferred computation and returns its result. */
    @JvmStatic
    fun <A> value(deferred: Deferred<A>): A = deferred.evaluate()
}
