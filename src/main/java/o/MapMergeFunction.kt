/*
 * Adapts a two-argument function by swapping its arguments, taking the map first and the entry
 * second.
 */
package o

class MapMergeFunction(private val f: (Map.Entry<*, *>, Map<*, *>) -> Map<*, *>) : (Map<*, *>, Map.Entry<*, *>) -> Map<*, *> {
    override fun invoke(x: Map<*, *>, y: Map.Entry<*, *>): Map<*,*> =
    f(y, x)
}
