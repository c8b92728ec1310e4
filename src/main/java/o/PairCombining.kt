/*
 * Interface joining Splitting and Combining, exposing a Combiner through mapper().
 */
package o

interface PairCombining<O> : Splitting<Pair<*, O>>, Combining<O> {
    fun mapper(): Combiner<O>
}
