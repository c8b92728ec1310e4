package o

import java.util.SortedMap

class KeyLookup(
    private val key: Comparable<*>,
    private val lsInlined: SortedSource,
    private val rsInlined: SortedSource
) : (Any?) -> Emitter<Pair<out Any, out Any>> {

    /**
     * rsInlined must also be a SortedMap or the cast throws.
     */
    override fun invoke(obj: Any?): Emitter<Pair<out Any, out Any>> {
        return SourceParcel.bind(rsInlined as SortedMap<*, *>, key).transform { obj2 ->
            PairFactory.pair(key, Combiner.combine(obj, obj2))
        }
    }
}
