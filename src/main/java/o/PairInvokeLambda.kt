/*
 * Wraps a two-argument function so it accepts one Pair, passing first and second as its arguments.
 */
package o

class PairInvokeLambda internal constructor(
    private val paired: (Any?, Any?) -> Any?
) : (Pair<Any?, Any?>) -> Any? {

    override fun invoke(pair: Pair<Any?, Any?>): Any? {
        val first = pair.first
        val second = pair.second
        return paired(first, second)
    }
}
