/*
 * Acts as a one-argument function that looks up a fixed key in a sorted map and pairs it with the
 * argument and the match.
 */
package o

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.getOption
import java.util.SortedMap
import kotlin.Pair

private typealias SortedSource = arrow.core.SortedMapK<*, *>

class KeyLookup(
    private val key: Comparable<*>,
    private val lsInlined: SortedSource,
    private val rsInlined: SortedSource
) : (Any?) -> Option<Pair<out Any, out Any>> {

    override fun invoke(obj: Any?): Option<Pair<out Any, out Any>> {
        // A missing key gives None, so no pair is built.
        return (rsInlined as SortedMap<Comparable<*>, Any?>).getOption(key).map { obj2 ->
            Pair(key, Tuple2(obj, obj2))
        }
    }
}
