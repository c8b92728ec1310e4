/*
 * Turns a one-Pair function into a two-argument function by pairing its arguments.
 */
package o

class PairAdapterLambda internal constructor(
    private val unpaired: (Pair<Any?, Any?>) -> Any?
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return unpaired(p1 to p2)
    }
}
