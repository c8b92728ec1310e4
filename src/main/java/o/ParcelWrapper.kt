/*
 * Function object that pairs a fixed first value with its argument.
 */
package o

internal class ParcelWrapper<out T> internal constructor(private val a: T) : (Any?) -> Pair<T, Any?> {
    override fun invoke(p1: Any?): Pair<T, Any?> {
        return Pair(a, p1)
    }
}
