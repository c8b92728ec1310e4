/*
 * Wraps an element combiner for deferred values: combining two yields a new Deferred that, when
 * evaluated, combines both underlying values with elementCombiner.
 */
package core

/**
 * Combines deferred values by combining their results with [elementCombiner].
 */
interface DeferredCombiner<A> : Combiner<Deferrable<out A>> {
    fun elementCombiner(): Combiner<A>

    override fun Deferrable<out A>.combine(b: Deferrable<out A>): Deferrable<out A> =
        Deferred {
            elementCombiner().run {
                DeferredValues.value(this@combine as Deferred<out A>)
                    .combine(DeferredValues.value(b as Deferred<out A>))
            }
        }
}
