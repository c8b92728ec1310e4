/*
 * Wraps a three-argument function so it accepts one Triple, passing first, second and third in
 * order and returning its result.
 */
package o

class TripleInvokeLambda internal constructor(
    private val tripled: (Any?, Any?, Any?) -> Any?
) : (Triple<Any?, Any?, Any?>) -> Any? {

    override fun invoke(triple: Triple<Any?, Any?, Any?>): Any? {
        val first = triple.first
        val second = triple.second
        val third = triple.third
        return tripled(first, second, third)
    }
}
