/*
 * Splits the input with f into a Pair, runs the first half through the unnested fa and the second
 * through the unnested fb, then merges both results with the combiner that outer.mapper() returns.
 */
package o

import arrow.core.ForFunction1
import arrow.core.invoke
import arrow.typeclasses.Conested
import arrow.typeclasses.counnest

private typealias Wrapped = Kind<Conested<ForFunction1, Any?>, Any?>

class ComposedSourceMapper internal constructor(
    private val outer: PairCombining<Any?>,
    private val f: (Any?) -> Any?,
    private val fa: Wrapped,
    private val fb: Wrapped
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // f must return a Pair; any other result throws ClassCastException here.
        val pair = f(input) as Pair<*, *>
        val actionA = pair.first
        val actionB = pair.second
        return outer.mapper().combine(fa.counnest().invoke(actionA), fb.counnest().invoke(actionB))
    }
}
