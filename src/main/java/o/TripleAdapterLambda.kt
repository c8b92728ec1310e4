/*
 * Adapts a one-Triple function into a three-argument function by packing its arguments into a
 * Triple.
 */
package o

class TripleAdapterLambda internal constructor(
    private val untripled: (Triple<Any?, Any?, Any?>) -> Any?
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return untripled(Triple(p1, p2, p3))
    }
}
