// Stand-in for arrow-core 0.x's MapK (Arrow 0.x is not served), under the names the tree's copy of
// its extensions uses (o/OptionExtensions.kt): MapWrapper is the Map wrapper Arrow's k() builds,
// singleEntryMap the one-entry map of a key/value tuple (Arrow's Tuple2.toMap()).
package o

class MapWrapper<K, out A>(private val map: Map<K, A>) : Map<K, A> by map

fun <K, A> singleEntryMap(entry: KeyValuePair<K, A>): Map<K, A> = mapOf(entry.key to entry.value)
